// Stand-in for Minecraft 26.1: the consumable component; finishing its use runs its effects and uses one up.
package net.minecraft.world.item.component;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

public record Consumable(float consumeSeconds, ItemUseAnimation animation, Holder<SoundEvent> sound, List<ConsumeEffect> onConsumeEffects) {
    public int consumeTicks() { return (int) (consumeSeconds * 20.0F); }

    /**
     * This stub makes no particles or sound and runs no food or other consume listeners. The
     * game's consumable does those before it applies its effects.
     */
    public ItemStack onConsume(Level level, LivingEntity user, ItemStack stack) {
        if (!level.isClientSide()) { onConsumeEffects.forEach(effect -> effect.apply(level, stack, user)); }
        if (!(user instanceof Player player && player.getAbilities().instabuild)) { stack.shrink(1); }
        return stack;
    }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private float consumeSeconds = 1.6F;
        private ItemUseAnimation animation = ItemUseAnimation.NONE;
        /**
         * The sound stays null unless it is set, whereas the game's builder defaults to the
         * generic eating sound.
         */
        private Holder<SoundEvent> sound;
        private final List<ConsumeEffect> onConsumeEffects = new ArrayList<>();

        public Builder consumeSeconds(float consumeSeconds) {
            this.consumeSeconds = consumeSeconds;
            return this;
        }

        public Builder animation(ItemUseAnimation animation) {
            this.animation = animation;
            return this;
        }

        public Builder sound(Holder<SoundEvent> sound) {
            this.sound = sound;
            return this;
        }

        public Builder onConsume(ConsumeEffect effect) {
            onConsumeEffects.add(effect);
            return this;
        }

        public Consumable build() { return new Consumable(consumeSeconds, animation, sound, List.copyOf(onConsumeEffects)); }
    }
}
