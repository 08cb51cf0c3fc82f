// Stand-in for DataFixerUpper's MapCodec (com.mojang.serialization.MapCodec): codec of fields in a map value.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input);

    /** Returns the map prefix with this codec's fields added. */
    public abstract <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public Codec<A> codec() {
        MapCodec<A> map = this;
        return new Codec<>() {
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                // Fields go straight onto the prefix map here, where DataFixerUpper's MapCodec
                // encodes into a RecordBuilder.
                return map.encode(input, ops, prefix.equals(ops.empty()) ? ops.emptyMap() : prefix);
            }

            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(m -> map.decode(ops, m)).map(a -> Pair.of(a, input));
            }
        };
    }
}
