package com.alnevia.magicbags;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@SuppressWarnings({"deprecation"})
public class MauisMagicBagsUtils {

	public static final int TICKS_PER_SECOND = 20;

	// Sub-second ticks are truncated, so 1250 ticks gives 62 s and yields "1:02". Minutes are not
	// wrapped into hours, so 72000 ticks gives "60:00".
	public static String ticksToTime(int ticks) {
		final int seconds = ticks / TICKS_PER_SECOND;
		final int minutes = seconds / 60;
		final int remainder = seconds % 60;
		return String.format("%d:%02d", minutes, remainder);
	}

	public static final Component getPotionName(ItemStack stack) {
		if (stack.isEmpty()) {
			return Component.translatable("item.mauismagicbags.empty");
		}
		// The name comes from the item, so potion, splash and lingering variants keep their own
		// wording.
		String potionName = stack.getItem().getName(stack).getString();
		TextColor color = TextColor.GRAY;
		if (stack.has(DataComponents.POTION_CONTENTS)) {
			PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
			if (contents != null) {
				// BLUE is only the fallback when contents carry neither a custom colour nor
				// effects. Stacks without the component stay GRAY.
				color = TextColor.fromRgb(contents.getColorOr(TextColor.BLUE.getValue()));
			}
		}
		return Component.literal(potionName).withStyle(Style.EMPTY.withColor(color));
	}	

	// For an empty stack the list is empty. Otherwise it is never empty, because the hover name is
	// used when no effect lines were produced.
	public static final List<Component> getPotionEffects(ItemStack stack) {
		List<Component> rv = new ArrayList<>();
		if (stack.isEmpty()) {
			return rv;
		}
		if (stack.has(DataComponents.POTION_CONTENTS)) {
			PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
			if (contents != null) {
				if (contents.potion().isPresent()) {
					Holder<Potion> potionEntry = contents.potion().get();
					// Only the base potion's effects are listed. Custom effects stored in
					// PotionContents are not read here.
					List<MobEffectInstance> effects = potionEntry.value().getEffects();
					for (MobEffectInstance effect : effects) {
						String localizedName = effect.getEffect().value().getDisplayName().getString();
						// Amplifier 0 means level I, so no numeral is added. Amplifier 2 shows as
						// level 3.
						if (effect.getAmplifier() > 0) {
							int level = effect.getAmplifier() + 1;
							// Levels up to 10 use the enchantment.level translation keys. Higher
							// levels fall back to plain digits.
							if (level <= 10) {
								localizedName+= (" "+Component.translatable("enchantment.level."+level).getString());
							} else {
								localizedName+= (" "+level);
							}
						}
						// get duration in mm:ss format
						int duration = effect.getDuration();
						// Durations under one second would print "0:00", so they are omitted.
						if (duration >= TICKS_PER_SECOND) {
							String durationInTime = ticksToTime(duration);
							localizedName+= (" ("+durationInTime+")");
						}
						rv.add(Component.literal(localizedName).withStyle(Style.EMPTY.withColor(contents.getColor())));	
					}
				}
			}
		}
		if (rv.isEmpty()) {
			rv.add(stack.getHoverName());
		}
		return rv;
	}

    /**
     * Computes the angle in radians between two vectors.
     * @param src Source vector.
     * @param dest Destination vector.
	 * @return The angle in radians between the two vectors.
     */
    public static float angleBetweenVec3(Vec3 src, Vec3 dest) {
        Vec3 srcNorm = src.normalize();
        Vec3 destNorm = dest.normalize();
        double dot = srcNorm.dot(destNorm);
		// Rounding can push the dot product of unit vectors slightly past ±1, where acos returns
		// NaN.
		dot = Math.min(1.0, Math.max(-1.0, dot)); // Ensure the dot product is within the valid range for acos
		return (float) Math.acos(dot);
    }

	/**
	 * Rotate a vector towards another vector by a specified angle in degrees.
	 * @param start The initial vector to be rotated.
	 * @param target The target vector to rotate towards.
	 * @param degrees The angle in degrees to rotate.
	 * @return A new vector that is the result of rotating the initial vector towards the target vector.
	 */
	public static final Vec3 rotateVec3TowardVec3By(Vec3 start, Vec3 target, float degrees) {
		// A zero-length vector makes normalize return zero, and the result is then undefined in
		// angle and axis.
		Vec3 srcNorm = start.normalize();
		Vec3 destNorm = target.normalize();
		float totalAngleRadians = angleBetweenVec3(start, target);
		float requestedRadians = (float) Math.toRadians(degrees);
		// If the remaining angle is no more than one step, the method snaps onto the target
		// direction but keeps the start vector's magnitude.
		if (requestedRadians >= totalAngleRadians) {
			return destNorm.scale(start.length());
		}
		Vec3 cross = srcNorm.cross(destNorm); // The axis of rotation is perpendicular to both vectors
		// Near-parallel or opposite vectors give a near-zero cross product. For opposite vectors,
		// start is returned unturned even though the angle is about π.
		if (cross.lengthSqr() < 1e-6) {
			// almost parallel, cannot rotate reliably
			return start;
		}
		Vec3 axisVec = cross.normalize(); // Normalize the axis vector
		Vector3f axis = new Vector3f((float) axisVec.x, (float) axisVec.y, (float) axisVec.z);
		// now we will rotate the start vector by the requested angle around this axis
		Quaternionf rotation = new Quaternionf().rotationAxis(requestedRadians, axis);
		// The unnormalized start is rotated so that its length is preserved. Precision drops to
		// float.
		Vector3f result = new Vector3f((float) start.x, (float) start.y, (float) start.z);
		result.rotate(rotation);
		return new Vec3(result.x, result.y, result.z);

	}
}
