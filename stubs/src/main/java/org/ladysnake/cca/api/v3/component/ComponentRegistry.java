// Stand-in for Cardinal Components API's ComponentRegistry.
package org.ladysnake.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public final class ComponentRegistry {
    private static final Map<class_2960, ComponentKey<?>> KEYS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
        // Reusing an id with another class returns the old key here, but CCA throws.
        return (ComponentKey<C>) KEYS.computeIfAbsent(id, i -> new ComponentKey<>(i, componentClass));
    }

    public static ComponentKey<?> get(class_2960 id) {
        return KEYS.get(id);
    }
}
