// Stand-in for Minecraft 1.21.1 DataTracker (intermediary class_2945): values by tracked data id.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> COUNTS = new HashMap<>();
    private final Map<Integer, Object> values;

    private class_2945(Map<Integer, Object> values) {
        this.values = values;
    }

    /** Ids count on from the superclass's, as in the game. */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        int id = COUNTS.merge(entityClass, 1, Integer::sum) - 1 + superCount(entityClass.getSuperclass());
        return new class_2940<>(id, handler);
    }

    private static int superCount(Class<?> type) {
        return type == null ? 0 : COUNTS.getOrDefault(type, 0) + superCount(type.getSuperclass());
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        return (T) values.get(data.comp_2327());
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        values.put(data.comp_2327(), value);
    }

    /** Copies every value into another tracker (the client copy of an entity). */
    public void copyTo(class_2945 other) {
        other.values.putAll(values);
    }

    public static class class_9222 {
        private final Map<Integer, Object> values = new LinkedHashMap<>();

        public class_9222(Object entity) {
        }

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            values.put(data.comp_2327(), value);
            return this;
        }

        public class_2945 method_56914() {
            return new class_2945(values);
        }
    }
}
