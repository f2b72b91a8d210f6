// Stand-in for Minecraft 26.1: a typed filter for entity searches.
package net.minecraft.world.level.entity;

import org.jspecify.annotations.Nullable;

public interface EntityTypeTest<B, T extends B> {
    static <B, T extends B> EntityTypeTest<B, T> forClass(Class<T> type) { return entity -> type.isInstance(entity) ? type.cast(entity) : null; }

    @Nullable T tryCast(B entity);
}
