// Stand-in for Minecraft 26.1: the spawning category of an entity type.
package net.minecraft.world.entity;

public enum MobCategory {
    /**
     * These are only a subset of Minecraft's categories.
     */
    MONSTER, CREATURE, MISC
}
