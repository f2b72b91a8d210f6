// Stand-in for Minecraft 26.1: a test of where something happens (here only the dimension).
package net.minecraft.advancements.predicates;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/**
 * Unlike the game's matches, this takes no coordinates; a null dimension matches every level.
 */
public record LocationPredicate(ResourceKey<Level> dimension) {
    public boolean matches(ServerLevel level) { return dimension == null || dimension.equals(level.dimension()); }

    public static class Builder {
        private ResourceKey<Level> dimension;

        public static Builder inDimension(ResourceKey<Level> dimension) {
            Builder builder = new Builder();
            builder.dimension = dimension;
            return builder;
        }

        public LocationPredicate build() { return new LocationPredicate(dimension); }
    }
}
