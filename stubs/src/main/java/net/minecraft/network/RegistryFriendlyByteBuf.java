// Stand-in for Minecraft 26.1: the registry-aware network buffer type codecs are declared over.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
