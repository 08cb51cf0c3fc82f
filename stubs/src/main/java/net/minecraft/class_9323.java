// Stand-in for Minecraft 1.21.1 ComponentMap (intermediary class_9323): data components by type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_9323 {
    public static final class_9323 field_49584 = new class_9323(Map.of());
    private final Map<class_9331<?>, Object> values;

    private class_9323(Map<class_9331<?>, Object> values) {
        this.values = values;
    }

    public static class_9324 method_57827() {
        return new class_9324();
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57829(class_9331<? extends T> type) {
        return (T) values.get(type);
    }

    public boolean method_57832(class_9331<?> type) { return values.containsKey(type); }
    public Set<class_9331<?>> method_57831() { return values.keySet(); }

    public static class class_9324 {
        private final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

        public class_9324 method_57839(class_9323 map) {
            values.putAll(map.values);
            return this;
        }

        public <T> class_9324 method_57840(class_9331<T> type, T value) {
            if (value == null) values.remove(type); else values.put(type, value);
            return this;
        }

        public class_9323 method_57838() {
            return new class_9323(new LinkedHashMap<>(values));
        }
    }
}
