// Stand-in for Mojang's DataFixerUpper RecordCodecBuilder: keeps the fields and the constructor, encodes nothing.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;

import java.util.List;
import java.util.function.*;

public class RecordCodecBuilder<O, F> {
    public final MapCodec<F> field;
    public final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    /**
     * The constructor passed to apply is kept in Built but never called, and the codec is only
     * named after its fields. DataFixerUpper's create decodes through that constructor.
     */
    public static <O> Codec<O> create(Function<Instance<O>, ? extends Built<O>> builder) {
        return Codec.named(builder.apply(new Instance<>()).toString());
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends Built<O>> builder) {
        return MapCodec.named(builder.apply(new Instance<>()).toString());
    }

    public record Built<O>(List<RecordCodecBuilder<O, ?>> fields, Object constructor) {
        @Override
        public String toString() { return "record" + fields.stream().map(f -> f.field.toString()).toList(); }
    }

    /**
     * group stops at four fields here, where DataFixerUpper's goes up to sixteen.
     */
    public static class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) { return new P1<>(f1).and(f2); }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new P1<>(f1).and(f2).and(f3);
        }

        public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
            return new P1<>(f1).and(f2).and(f3).and(f4);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public <F2> P2<O, F1, F2> and(RecordCodecBuilder<O, F2> f2) { return new P2<>(f1, f2); }

        public Built<O> apply(Instance<O> instance, Function<F1, O> constructor) { return new Built<>(List.of(f1), constructor); }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public <F3> P3<O, F1, F2, F3> and(RecordCodecBuilder<O, F3> f3) { return new P3<>(f1, f2, f3); }

        public Built<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) { return new Built<>(List.of(f1, f2), constructor); }
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
        public <F4> P4<O, F1, F2, F3, F4> and(RecordCodecBuilder<O, F4> f4) { return new P4<>(f1, f2, f3, f4); }

        public Built<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) { return new Built<>(List.of(f1, f2, f3), constructor); }
    }

    public record P4<O, F1, F2, F3, F4>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
        public Built<O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> constructor) {
            return new Built<>(List.of(f1, f2, f3, f4), constructor);
        }
    }
}
