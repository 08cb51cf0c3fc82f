// Stand-in for Minecraft 1.21.1 NbtCompound (intermediary class_2487): named values in a map.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private <T> T get(String key, Class<T> type, T fallback) {
        Object value = values.get(key);
        // Needs the exact boxed type, so a float read back as an int gives 0 here, where the
        // game's compound converts any stored number.
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    public void method_10569(String key, int value) { values.put(key, value); }
    public int method_10550(String key) { return get(key, Integer.class, 0); }
    public void method_10548(String key, float value) { values.put(key, value); }
    public float method_10583(String key) { return get(key, Float.class, 0F); }
    public void method_10549(String key, double value) { values.put(key, value); }
    public double method_10574(String key) { return get(key, Double.class, 0.0); }
    public void method_10556(String key, boolean value) { values.put(key, value); }
    public boolean method_10577(String key) { return get(key, Boolean.class, false); }
    public void method_25927(String key, UUID value) { values.put(key, value); }
    public UUID method_25926(String key) { return get(key, UUID.class, null); }
    public boolean method_25928(String key) { return values.get(key) instanceof UUID; }
    public class_2520 method_10566(String key, class_2520 value) { return (class_2520) values.put(key, value); }
    public class_2487 method_10562(String key) { return get(key, class_2487.class, new class_2487()); }
    public boolean method_10545(String key) { return values.containsKey(key); }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 nbt && nbt.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
