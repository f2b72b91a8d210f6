// Stand-in for Minecraft 26.1: a thrown lingering potion.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * There is no hit behaviour here; in Minecraft this potion breaks on impact and leaves an effect
 * cloud.
 */
public class ThrownLingeringPotion extends ThrowableItemProjectile {
    public ThrownLingeringPotion(EntityType<? extends ThrownLingeringPotion> type, Level level) { super(type, level); }
}
