// Stand-in for Minecraft 26.1: a network packet; the stand-in only records packets, it sends nothing.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
