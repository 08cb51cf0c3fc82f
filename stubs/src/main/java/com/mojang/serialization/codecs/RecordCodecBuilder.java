// Stand-in for DataFixerUpper's RecordCodecBuilder (com.mojang.serialization.codecs.RecordCodecBuilder).
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of a record O: how to get it from O and its map codec. */
@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.codec.codec();
    }

    // The built record type R is the O of the fields, as in every create(...) call.
    private static <O, R> RecordCodecBuilder<O, R> build(Function<Object[], R> ctor, RecordCodecBuilder<O, ?>... fields) {
        return of(o -> (R) o, new MapCodec<R>() {
            public <T> DataResult<R> decode(DynamicOps<T> ops, MapLike<T> input) {
                DataResult<Object[]> args = DataResult.success(new Object[fields.length]);
                for (int i = 0; i < fields.length; i++) {
                    int n = i;
                    // Decoding stops at the first field that fails, so only its message is
                    // reported; DataFixerUpper's RecordCodecBuilder combines the errors of all
                    // failing fields.
                    args = args.flatMap(a -> fields[n].codec.decode(ops, input).map(v -> { a[n] = v; return a; }));
                }
                return args.map(ctor);
            }

            public <T> DataResult<T> encode(R input, DynamicOps<T> ops, T prefix) {
                DataResult<T> out = DataResult.success(prefix);
                // Encoding likewise stops at the first failing field instead of gathering every
                // field's error.
                for (RecordCodecBuilder<O, ?> field : fields) out = out.flatMap(map -> field.encodeField((O) input, ops, map));
                return out;
            }
        });
    }

    private <T> DataResult<T> encodeField(O record, DynamicOps<T> ops, T map) {
        return codec.encode(getter.apply(record), ops, map);
    }

    /**
     * Here group takes at most four fields; DataFixerUpper's Instance goes up to sixteen.
     */
    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> t1) {
            return new P1<>(t1);
        }

        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new P2<>(t1, t2);
        }

        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
            return new P3<>(t1, t2, t3);
        }

        public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
            return new P4<>(t1, t2, t3, t4);
        }
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function<T1, R> f) {
            return build(a -> f.apply((T1) a[0]), t1);
        }
    }

    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, BiFunction<T1, T2, R> f) {
            return build(a -> f.apply((T1) a[0], (T2) a[1]), t1, t2);
        }
    }

    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function3<T1, T2, T3, R> f) {
            return build(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2]), t1, t2, t3);
        }
    }

    public record P4<O, T1, T2, T3, T4>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function4<T1, T2, T3, T4, R> f) {
            return build(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3]), t1, t2, t3, t4);
        }
    }
}
