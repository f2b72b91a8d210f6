// Stand-in for Minecraft 26.1: something that holds a rendered item.
package net.minecraft.world.entity;

import org.jspecify.annotations.Nullable;

public interface ItemOwner {
    default @Nullable LivingEntity asLivingEntity() { return this instanceof LivingEntity living ? living : null; }
}
