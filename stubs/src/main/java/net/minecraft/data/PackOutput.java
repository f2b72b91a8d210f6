// Stand-in for Minecraft 26.1: the pack data providers write into (the stand-in keeps what they make in CachedOutput).
package net.minecraft.data;

public class PackOutput {
}
