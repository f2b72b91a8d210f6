// Stand-in for Minecraft 26.1: the shulker's bullet entity (here only ever a target to bottle).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's, this bullet neither homes nor applies levitation.
 */
public class ShulkerBullet extends Projectile {
    public ShulkerBullet(EntityType<? extends ShulkerBullet> type, Level level) { super(type, level); }
}
