// Stand-in for Minecraft 26.1: the crossbow.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.level.Level;

public class CrossbowItem extends Item {
    public CrossbowItem(Item.Properties properties) { super(properties); }

    /** Starts the charge when there is ammo to load. */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Unlike Minecraft, a crossbow that already holds a charge is not fired here; use only
        // ever starts charging.
        if (player.getProjectile(player.getItemInHand(hand)).isEmpty()) { return InteractionResult.FAIL; }
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player) || 72000 - timeLeft < 25 || stack.has(DataComponents.CHARGED_PROJECTILES)) return;
        ItemStack ammo = player.getProjectile(stack);
        if (ammo.isEmpty()) return;
        ItemStack loaded = player.getAbilities().instabuild ? ammo.copyWithCount(1) : ammo.split(1);
        stack.set(DataComponents.CHARGED_PROJECTILES, new ChargedProjectiles(List.of(loaded)));
    }
}
