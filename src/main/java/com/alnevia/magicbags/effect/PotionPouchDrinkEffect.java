/*
 * A stateless consume effect that acts when a player finishes using an item carrying quick-select
 * bag contents. It takes one potion from the selected slot and applies that potion's effects to
 * the player. It then gives back a glass bottle, starts a cooldown on the player and writes the
 * shrunken contents back onto the item.
 */
package com.alnevia.magicbags.effect;

import com.alnevia.magicbags.attachment.ModAttachments;
import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.item.component.QuickSelectBagContents;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

public class PotionPouchDrinkEffect implements ConsumeEffect {
    /**
     * Both codecs carry no data, so encoding writes nothing and decoding yields this one shared
     * instance.
     */
    public static final MapCodec<PotionPouchDrinkEffect> CODEC = MapCodec.unit(new PotionPouchDrinkEffect());
    public static final StreamCodec<RegistryFriendlyByteBuf, PotionPouchDrinkEffect> STREAM_CODEC = StreamCodec.unit(new PotionPouchDrinkEffect());

    @Override
    public Type<? extends ConsumeEffect> getType() {
        return ModConsumeEffects.POTION_POUCH_DRINK.get();
    }

    @Override
    public boolean apply(Level level, ItemStack stack, LivingEntity entity) {
        DataComponentType<QuickSelectBagContents> contentsType = ModDataComponents.QUICK_SELECT_BAG_CONTENTS.get();

        // Non-players and stacks without contents return false with nothing changed, since the
        // bottle and cooldown need a Player.
        if (!stack.has(contentsType) || !(entity instanceof Player player)) return false;

        QuickSelectBagContents contents = stack.get(contentsType);
        int slot = contents.currentSlot();

        // A selected slot outside 0..size−1, for example −1, also returns false before anything is
        // copied.
        if (slot < 0 || slot >= contents.size()) return false;

        // Components are immutable, so removal happens on a mutable copy that is stored back only
        // at the end; without the final set the potion would never leave the bag.
        QuickSelectBagContents.Mutable mutableContents = new QuickSelectBagContents.Mutable(contents);

        ItemStack potion = mutableContents.removeOneAt(slot);
        if (!potion.isEmpty() && potion.has(DataComponents.POTION_CONTENTS)) {
            PotionContents potionContents = potion.get(DataComponents.POTION_CONTENTS);

            if (potionContents != null) {
                potionContents.forEachEffect(effect -> { entity.addEffect(new MobEffectInstance(effect)); }, 1);
            }
        }

        ItemStack glassBottle = new ItemStack(Items.GLASS_BOTTLE);
        // A full inventory drops the bottle at the player instead.
        if (!player.getInventory().add(glassBottle)) {
            player.drop(glassBottle, false);
        }

        player.setData(ModAttachments.POTION_POUCH_COOLDOWN, 12);

        stack.set(contentsType, mutableContents.toImmutable());

        return true;
    }
}
