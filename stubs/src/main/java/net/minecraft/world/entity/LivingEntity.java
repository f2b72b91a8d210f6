// Stand-in for Minecraft 26.1: a living entity with health, held items, effects and attributes.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import org.jspecify.annotations.Nullable;

/**
 * There is no isAlive override here, so zero or negative health still counts as alive, unlike the
 * game's version, which also checks health.
 */
public class LivingEntity extends Entity implements ItemOwner {
    private float health = 20.0F;
    protected float lastHurt;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    protected ItemStack useItem = ItemStack.EMPTY;
    protected @Nullable InteractionHand usedHand;
    public boolean swinging;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = health; }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // In the first half of the window after a hit, only what tops that hit counts.
        boolean inWindow = invulnerableTime > 10;
        if (isInvulnerable() || isRemoved() || (inWindow && amount <= lastHurt)) { return false; }
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled()) { return false; }
        // Health can fall below zero here with no death, while the game also applies armour and
        // kills at zero health.
        setHealth(getHealth() - event.getAmount() + (inWindow ? lastHurt : 0));
        if (!inWindow) { this.invulnerableTime = 20; }
        this.lastHurt = event.getAmount();
        return true;
    }

    @Override
    public void tick() {
        if (invulnerableTime > 0) { invulnerableTime--; }
        tickEffects();
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void swing(InteractionHand hand, boolean updateSelf) { this.swinging = true; }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            this.useItem = stack;
            this.usedHand = hand;
        }
    }

    public void completeUsingItem() {
        if (isUsingItem() && usedHand != null) {
            ItemStack result = useItem.getItem().finishUsingItem(useItem, level(), this);
            if (result != useItem) { setItemInHand(usedHand, result); }
            this.useItem = ItemStack.EMPTY;
        }
    }

    /** Lets go of the item in use with the given ticks left, as the game does when the use key is released. */
    public void releaseUsingItem(int timeLeft) {
        if (isUsingItem()) { useItem.getItem().releaseUsing(useItem, level(), this, timeLeft); }
        this.useItem = ItemStack.EMPTY;
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }

    public ItemStack getUseItem() { return useItem; }

    public @Nullable InteractionHand getUsedItemHand() { return usedHand; }

    /**
     * This replaces any same-effect instance and always returns true, while the game merges with
     * the old instance and can refuse the effect.
     */
    public boolean addEffect(MobEffectInstance effect) {
        activeEffects.put(effect.getEffect().value(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }

    public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }

    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    protected void tickEffects() {
        activeEffects.values().removeIf(instance -> {
            MobEffect effect = instance.getEffect().value();
            boolean keep = true;
            if (level() instanceof ServerLevel serverLevel && effect.shouldApplyEffectTickThisTick(instance.getDuration(), instance.getAmplifier())) {
                keep = effect.applyEffectTick(serverLevel, this, instance.getAmplifier());
            }
            return !keep || !instance.tick();
        });
    }

    /**
     * Only effect modifiers are added to the attribute default here, while the game also counts
     * equipment, per-type bases and a range clamp.
     */
    public double getAttributeValue(Holder<Attribute> attribute) {
        double base = attribute.value().getDefaultValue();
        double added = 0;
        double baseFactor = 1;
        double totalFactor = 1;
        for (MobEffect effect : activeEffects.keySet()) {
            AttributeModifier modifier = effect.getAttributeModifiers().get(attribute);
            if (modifier == null) { continue; }
            switch (modifier.operation()) {
                case ADD_VALUE -> added += modifier.amount();
                case ADD_MULTIPLIED_BASE -> baseFactor += modifier.amount();
                case ADD_MULTIPLIED_TOTAL -> totalFactor *= 1 + modifier.amount();
            }
        }
        return (base + added) * baseFactor * totalFactor;
    }
}
