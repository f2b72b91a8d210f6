// Stand-in for Minecraft 26.1: the basic network codecs the mod composes.
package net.minecraft.network.codec;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;

public interface ByteBufCodecs {
    StreamCodec<FriendlyByteBuf, Integer> VAR_INT = StreamCodec.named("varint");

    static <B extends FriendlyByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() { return codec -> StreamCodec.named("list of " + codec); }
}
