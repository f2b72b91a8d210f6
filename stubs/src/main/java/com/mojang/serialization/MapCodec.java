// Stand-in for Mojang's DataFixerUpper MapCodec: keeps what it is built from and encodes nothing.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public class MapCodec<A> {
    private final String description;

    protected MapCodec(String description) { this.description = description; }

    public static <A> MapCodec<A> named(String description) { return new MapCodec<>(description); }

    /**
     * The value only goes into the name, whereas DataFixerUpper's unit decodes to it.
     */
    public static <A> MapCodec<A> unit(A value) { return named("unit " + value); }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    public Codec<A> codec() { return Codec.named(description); }

    @Override
    public String toString() { return description; }
}
