// Stand-in for Minecraft 1.21.1 ItemPredicate (intermediary class_2073): matches a stack by its item, from a list of item ids.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public record class_2073(Optional<List<class_2960>> items) implements Predicate<class_1799> {
    public static final Codec<class_2073> field_45754 = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.xmap(class_2960::method_60654, class_2960::toString).listOf().optionalFieldOf("items").forGetter(class_2073::items)
    ).apply(instance, class_2073::new));

    @Override
    public boolean test(class_1799 stack) {
        return items.isEmpty() || items.get().contains(class_7923.field_41178.method_10221(stack.method_7909()));
    }
}
