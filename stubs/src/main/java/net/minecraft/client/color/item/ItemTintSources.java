// Stand-in for Minecraft 26.1: the codec of the tint sources an item model JSON names.
package net.minecraft.client.color.item;

import com.mojang.serialization.Codec;

public class ItemTintSources {
    public static final Codec<ItemTintSource> CODEC = Codec.named("item tint source");
}
