// Stand-in for Minecraft 1.21.1 Registry (intermediary class_2378).
package net.minecraft;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public interface class_2378<T> extends Iterable<T> {
    /**
     * Works only on this stub's simple registry type; any other implementation fails the cast.
     */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ((class_2370<V>) registry).add(id, entry);
        return entry;
    }

    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return ((class_2370<T>) registry).add(id, entry);
    }

    class_5321<? extends class_2378<T>> method_30517();

    class_2960 method_10221(T entry);

    T method_10223(class_2960 id);

    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

    Set<class_2960> method_10235();

    Stream<T> method_10220();

    Optional<class_5321<T>> method_29113(T entry);
}
