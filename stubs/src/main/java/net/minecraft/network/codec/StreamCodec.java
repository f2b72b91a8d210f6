// Stand-in for Minecraft 26.1: a network codec that keeps what it is built from and sends no bytes.
package net.minecraft.network.codec;

import com.mojang.datafixers.util.Function4;

import java.util.function.*;

public interface StreamCodec<B, V> {
    /**
     * Each codec here is only a described name: getters, mappings and constructors passed in are
     * ignored, so nothing encodes or decodes, unlike the game.
     */
    static <B, V> StreamCodec<B, V> named(String description) { return new Described<>(description); }

    static <B, V> StreamCodec<B, V> unit(V value) { return named("unit " + value); }

    static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
            StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, BiFunction<T1, T2, C> constructor) {
        return named("composite[" + codec1 + ", " + codec2 + "]");
    }

    static <B, C, T1, T2, T3, T4> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
            StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, StreamCodec<? super B, T3> codec3, Function<C, T3> getter3,
            StreamCodec<? super B, T4> codec4, Function<C, T4> getter4, Function4<T1, T2, T3, T4, C> constructor) {
        return named("composite[" + codec1 + ", " + codec2 + ", " + codec3 + ", " + codec4 + "]");
    }

    default <O> StreamCodec<B, O> apply(CodecOperation<B, V, O> operation) { return operation.apply(this); }

    default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) { return named("mapped " + this); }

    interface CodecOperation<B, S, T> {
        StreamCodec<B, T> apply(StreamCodec<B, S> codec);
    }

    record Described<B, V>(String description) implements StreamCodec<B, V> {
        @Override
        public String toString() { return description; }
    }
}
