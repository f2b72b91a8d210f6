// Stand-in for Mojang's DataFixerUpper Codec: keeps what it is built from and encodes nothing.
package com.mojang.serialization;

import java.util.*;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = Codec.named("int");
    Codec<Float> FLOAT = Codec.named("float");
    Codec<Boolean> BOOL = Codec.named("bool");
    Codec<String> STRING = Codec.named("string");

    static <A> Codec<A> named(String description) { return new Described<>(description); }

    default MapCodec<A> fieldOf(String name) { return MapCodec.named(name + ": " + this); }

    default MapCodec<Optional<A>> optionalFieldOf(String name) { return MapCodec.named("optional " + name + ": " + this); }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.named("optional " + name + ": " + this + " = " + defaultValue);
    }

    default Codec<List<A>> listOf() { return named("list of " + this); }

    /**
     * Both functions are ignored here, whereas DataFixerUpper's xmap applies them when decoding
     * and encoding.
     */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return named("mapped " + this); }

    record Described<A>(String description) implements Codec<A> {
        @Override
        public String toString() { return description; }
    }
}
