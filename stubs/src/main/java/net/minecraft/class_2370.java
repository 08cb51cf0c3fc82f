// Stand-in for Minecraft 1.21.1 SimpleRegistry (intermediary class_2370): ids, entries and references in insertion order.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public class class_2370<T> implements class_7922<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /**
     * Unlike the game's registry, a value already present under another id is not refused; its id
     * is simply replaced by the new one.
     */
    class_6880.class_6883<T> add(class_2960 id, T entry) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.method_29177());
        }
        class_6880.class_6883<T> reference = new class_6880.class_6883<>(class_5321.method_29179(key, id), entry);
        byId.put(id, reference);
        ids.put(entry, id);
        return reference;
    }

    public class_5321<? extends class_2378<T>> method_30517() { return key; }
    public class_2960 method_10221(T entry) { return ids.get(entry); }
    public Set<class_2960> method_10235() { return byId.keySet(); }
    public Stream<T> method_10220() { return ids.keySet().stream(); }
    public Iterator<T> iterator() { return ids.keySet().iterator(); }

    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> reference = byId.get(id);
        return reference == null ? null : reference.comp_349();
    }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> entryKey) {
        return Optional.ofNullable(byId.get(entryKey.method_29177()));
    }

    public Optional<class_5321<T>> method_29113(T entry) {
        return Optional.ofNullable(ids.get(entry)).map(id -> class_5321.method_29179(key, id));
    }

    /** The entry of a registered value, as the game's registries keep it. */
}
