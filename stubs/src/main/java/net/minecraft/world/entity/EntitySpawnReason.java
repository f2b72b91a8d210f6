// Stand-in for Minecraft 26.1: why an entity is created.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    /**
     * These are only a subset of Minecraft's reasons.
     */
    NATURAL, TRIGGERED, COMMAND, EVENT, SPAWN_ITEM_USE
}
