// Stand-in for Minecraft 26.1: an active effect with its duration and amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }

    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier); }

    public Holder<MobEffect> getEffect() { return effect; }

    public int getDuration() { return duration; }

    public int getAmplifier() { return amplifier; }

    public boolean is(Holder<MobEffect> other) { return effect.value() == other.value(); }

    /**
     * This only counts down, so a duration of -1, which the game treats as infinite, ends on the
     * first tick here.
     */
    public boolean tick() { return --duration > 0; }

    @Override
    public String toString() { return effect.value().getDescriptionId() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
