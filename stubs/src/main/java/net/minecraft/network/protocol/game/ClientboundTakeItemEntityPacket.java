// Stand-in for Minecraft 26.1: tells clients that an entity picked up an amount of an item entity (the pickup animation).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundTakeItemEntityPacket(int itemId, int playerId, int amount) implements Packet<Void> {
}
