// Stand-in for Minecraft 26.1: the potion-contents component of potions and tipped arrows.
package net.minecraft.world.item.alchemy;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.*;

public record PotionContents(Optional<Holder<Potion>> potion, Optional<Integer> customColor) {
    public static final PotionContents EMPTY = new PotionContents(Optional.empty(), Optional.empty());
    private static final int BASE_POTION_COLOR = 0xFF385DC6;

    public PotionContents(Holder<Potion> potion) { this(Optional.of(potion), Optional.empty()); }

    public static ItemStack createItemStack(Item item, Holder<Potion> potion) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        return stack;
    }

    public int getColor() { return getColorOr(BASE_POTION_COLOR); }

    public int getColorOr(int defaultColor) {
        if (customColor.isPresent()) { return customColor.get(); }
        int r = 0, g = 0, b = 0, weight = 0;
        // Only the base potion's effects are mixed into the colour, and every one of them counts.
        // The game's component also holds custom effects, which this stub lacks.
        for (MobEffectInstance effect : potion.map(p -> p.value().getEffects()).orElse(List.of())) {
            int color = effect.getEffect().value().getColor();
            int w = effect.getAmplifier() + 1;
            r += w * (color >> 16 & 0xFF);
            g += w * (color >> 8 & 0xFF);
            b += w * (color & 0xFF);
            weight += w;
        }
        return weight == 0 ? defaultColor : 0xFF000000 | r / weight << 16 | g / weight << 8 | b / weight;
    }

    public void forEachEffect(Consumer<MobEffectInstance> action, float durationScale) {
        // Only the base potion's effects are visited. The game also passes on the component's
        // custom effects.
        potion.ifPresent(p -> p.value().getEffects().forEach(effect -> action.accept(new MobEffectInstance(
                effect.getEffect(), Math.max(1, Math.round(effect.getDuration() * durationScale)), effect.getAmplifier()))));
    }

    public Component getName(String prefix) { return Component.translatable(prefix + potion.map(p -> p.value().name()).orElse("empty")); }
}
