// Stand-in for Minecraft 1.21.1 CollectionPredicate (intermediary class_9648): "contains" (each predicate matches some
// element) and "size" (the exact element count).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

/**
 * Unlike the game's, which also reads counts and takes a size range, this has only contains and an
 * exact size.
 */
public record class_9648<T, P extends Predicate<T>>(Optional<List<P>> contains, Optional<Integer> size) implements Predicate<Iterable<T>> {
    public static <T, P extends Predicate<T>> Codec<class_9648<T, P>> method_59623(Codec<P> predicateCodec) {
        return RecordCodecBuilder.create(instance -> instance.group(
                predicateCodec.listOf().optionalFieldOf("contains").forGetter(class_9648<T, P>::contains),
                Codec.INT.optionalFieldOf("size").forGetter(class_9648<T, P>::size)
        ).apply(instance, class_9648::new));
    }

    @Override
    public boolean test(Iterable<T> elements) {
        List<T> list = StreamSupport.stream(elements.spliterator(), false).toList();
        return contains.map(ps -> ps.stream().allMatch(p -> list.stream().anyMatch(p))).orElse(true)
                && size.map(s -> s == list.size()).orElse(true);
    }
}
