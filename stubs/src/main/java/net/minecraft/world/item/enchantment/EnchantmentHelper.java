// Stand-in for Minecraft 26.1: enchantment hooks run around an attack.
package net.minecraft.world.item.enchantment;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /** No enchantment is stood in, so nothing makes the ammo cheaper: the count stays. */
    public static int processAmmoUse(ServerLevel level, ItemStack weapon, ItemStack ammo, int count) { return count; }

    /**
     * Does nothing; vanilla runs post-attack enchantment effects here.
     */
    public static void doPostAttackEffects(ServerLevel level, Entity target, DamageSource source) {
    }
}
