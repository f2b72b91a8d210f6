// Stand-in for Minecraft 26.1: the bow.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.EventHooks;

public class BowItem extends Item {
    public BowItem(Item.Properties properties) { super(properties); }

    public static float getPowerForTime(int charge) { return Math.min((charge / 20.0F) * (charge / 20.0F + 2.0F) / 3.0F, 1.0F); }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;
        ItemStack ammo = player.getProjectile(stack);
        if (ammo.isEmpty()) return;
        int charge = EventHooks.onArrowLoose(stack, player, 72000 - timeLeft);
        float power = getPowerForTime(charge);
        if (charge < 0 || power < 0.1F) return;
        if (level instanceof ServerLevel) {
            ArrowItem arrowItem = ammo.getItem() instanceof ArrowItem item ? item : (ArrowItem) Items.ARROW;
            AbstractArrow arrow = arrowItem.createArrow(level, ammo, player, stack);
            arrow.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, power * 3.0F, 1.0F);
            // Unlike Minecraft, the stub plays no sound, costs the bow no durability and records
            // no use statistic.
            level.addFreshEntity(arrow);
        }
        if (!player.getAbilities().instabuild) { ammo.shrink(1); }
    }
}
