/*
 * Stores potions in a quick-select bag and uses the selected one straight from the pouch. use()
 * looks at the selected stack. Drinkable potions start a timed drink that runs on the pouch's own
 * consumable component. Splash and lingering potions are removed one at a time and launched as
 * projectiles. A throw sets the player's POTION_POUCH_COOLDOWN attachment, which use() checks and
 * inventoryTick counts down, and every change to the bag's contents is written back to the stack's
 * component.
 */
package com.alnevia.magicbags.item.quickselectbag;

import com.alnevia.magicbags.MauisMagicBagsUtils;
import com.alnevia.magicbags.attachment.ModAttachments;
import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.effect.PotionPouchDrinkEffect;
import com.alnevia.magicbags.item.component.QuickSelectBagContents;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownLingeringPotion;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.LingeringPotionItem;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.SplashPotionItem;
import net.minecraft.world.item.TippedArrowItem;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class PotionPouchItem extends QuickSelectBagItem {

    public PotionPouchItem(Properties properties) {
        // Gives the pouch itself a consumable so use() can start a 1.6-second drink with the drink
        // animation and sound; on completion PotionPouchDrinkEffect runs as the consume effect,
        // and finishUsingItem undoes the shrink that consuming applies to the pouch.
        super(properties.component(DataComponents.CONSUMABLE,
            Consumable.builder().consumeSeconds(1.6f).animation(ItemUseAnimation.DRINK).sound(SoundEvents.GENERIC_DRINK).onConsume(new PotionPouchDrinkEffect()).build()));
    }

    @Override
    public List<Component> getLabels(ItemStack stack) {
        return MauisMagicBagsUtils.getPotionEffects(stack);
    }

    @Override
    protected void buildTooltip(Consumer<Component> builder, ItemStack selectedItem) {
        builder.accept(MauisMagicBagsUtils.getPotionName(selectedItem));
        List<Component> potionEffects = MauisMagicBagsUtils.getPotionEffects(selectedItem);
        for (Component effect : potionEffects) {
            // Each effect is copied before styling, so the components returned for the potion are
            // not recoloured in place.
            builder.accept(effect.copy().withStyle(ChatFormatting.BLUE));
        }
    }

    @Override
    protected boolean isValidItemType(ItemStack stack) {
        // Accepts only potion items that also carry potion contents, so a PotionItem with no
        // contents is rejected; arrow items are ruled out explicitly as well.
        boolean isPotion = (stack.getItem() instanceof PotionItem && stack.has(DataComponents.POTION_CONTENTS));
        boolean isArrow = stack.getItem() instanceof ArrowItem || stack.getItem() instanceof TippedArrowItem;
        return isPotion && !isArrow;
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("item.mauismagicbags.potion_pouch");
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The cooldown is set only by a throw, but because it is checked before the drink/throw
        // branch it also delays drinking until it reaches zero.
        if (!stack.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS) || player.getData(ModAttachments.POTION_POUCH_COOLDOWN) > 0) {
            return InteractionResult.FAIL;
        }
        QuickSelectBagContents contents = stack.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
        int slot = contents.currentSlot();
        // The stored selection can point outside the slot list, which the tooltip shows as empty,
        // so it is range-checked before the item is read.
        if (slot < 0 || slot >= contents.size()) {
            return InteractionResult.FAIL;
        }
        ItemStack potion = contents.getCurrentItem();
        if (potion.isEmpty()) {
            return InteractionResult.FAIL; // No potion in the selected slot
        }
        if (!potion.has(DataComponents.POTION_CONTENTS)) {
            return InteractionResult.FAIL; // Not a potion item
        }
        // Drinkable potions are used, splash and lingering ones are thrown
        if (potion.has(DataComponents.CONSUMABLE)) {
            // The player uses the pouch, not the potion, so the drink time and effect come from
            // the pouch's consumable; the potion stays in the bag at this point.
            player.startUsingItem(hand);
            return InteractionResult.CONSUME;
        } else {
            // Remove one potion from the pouch
            QuickSelectBagContents.Mutable mutableContents = new QuickSelectBagContents.Mutable(contents);
            // The removal happens on a mutable copy, and the stored contents change only when a
            // toImmutable result is set on the stack, so the early failure just below leaves the
            // bag untouched.
            ItemStack toThrow = mutableContents.removeOneAt(slot);
            if (toThrow == null || toThrow.isEmpty()) {
                return InteractionResult.FAIL;
            }
            ThrowableItemProjectile projectile;
            if (toThrow.getItem() instanceof SplashPotionItem) {
                projectile = new ThrownSplashPotion(EntityTypes.SPLASH_POTION, level);
            } else if (toThrow.getItem() instanceof LingeringPotionItem) {
                projectile = new ThrownLingeringPotion(EntityTypes.LINGERING_POTION, level);
            } else {
                // A potion with contents that is neither splash nor lingering cannot be thrown, so
                // it goes back into the same slot and the restored contents are saved.
                mutableContents.tryInsertAt(toThrow, slot);
                stack.set(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, mutableContents.toImmutable());
                return InteractionResult.FAIL;
            }
            projectile.setOwner(player);
            // The potion starts at the player's position, 0.2 below eye height.
            projectile.moveOrInterpolateTo(new Vec3(player.getX(), player.getEyeY() - 0.2, player.getZ()));
            projectile.setItem(toThrow);
            // A pitch offset of -20 degrees tilts the throw upward, with speed 0.75 and inaccuracy
            // 0.8.
            projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), -20.0f, 0.75f, 0.8f);
            level.addFreshEntity(projectile);
            // potion is the stack read before removal, so the stat is credited to the thrown
            // item's type.
            player.awardStat(Stats.ITEM_USED.get(potion.getItem()));
            player.setData(ModAttachments.POTION_POUCH_COOLDOWN, 8);

            stack.set(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, mutableContents.toImmutable());
            return InteractionResult.SUCCESS;
        }
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Only the potion inside is drunk, so the pouch keeps the count the consumable used up.
        int count = stack.getCount();
        // Worked example: a pouch stack of 1 would be shrunk to 0 by the consumable; setting the
        // saved count back keeps it at 1.
        ItemStack result = super.finishUsingItem(stack, level, entity);
        result.setCount(count);
        return result;
    }

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, @Nullable EquipmentSlot slot) {
        // Only the first pouch in the inventory counts down, so carrying several is no faster.
        if (owner instanceof Player player) {
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack first = player.getInventory().getItem(i);
                if (first.getItem() instanceof PotionPouchItem) {
                    // Compares references, so an identical pouch in a later slot is still a
                    // different pouch and returns here; owners that are not players skip this
                    // check.
                    if (first != stack) return;
                    break;
                }
            }
        }
        // Lowers the cooldown by one per call and stops at zero; after a throw sets 8, eight calls
        // on the counting pouch clear it.
        if (owner.hasData(ModAttachments.POTION_POUCH_COOLDOWN)) {
            int currentCooldown = owner.getData(ModAttachments.POTION_POUCH_COOLDOWN);
            if (currentCooldown > 0) {
                owner.setData(ModAttachments.POTION_POUCH_COOLDOWN, currentCooldown - 1);
            }
        }
    }
}
