// Stand-in for Minecraft 26.1: the network buffer type codecs are declared over; nothing is written to it.
package net.minecraft.network;

public class FriendlyByteBuf {
}
