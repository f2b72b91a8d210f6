// Stand-in for Minecraft 26.1: the signed-in user.
package net.minecraft.client;

public record User(String getName) {
}
