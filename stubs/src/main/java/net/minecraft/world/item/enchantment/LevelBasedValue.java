// Stand-in for Minecraft 26.1: a number that depends on an enchantment level.
package net.minecraft.world.item.enchantment;

public interface LevelBasedValue {
    record Linear(float base, float perLevelAboveFirst) implements LevelBasedValue {
    }
}
