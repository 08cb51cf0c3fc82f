// Stand-in for Minecraft 1.21.1 StatusEffect (intermediary class_1291): the attribute modifiers applied while it is active.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1291 {
    private final Map<class_6880<class_1320>, class_1322> attributeModifiers = new LinkedHashMap<>();

    protected class_1291(class_4081 category, int color) {
    }

    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        attributeModifiers.put(attribute, new class_1322(id, amount, operation));
        return this;
    }

    public Map<class_6880<class_1320>, class_1322> getAttributeModifiers() { return attributeModifiers; }

    /** The game scales each amount by amplifier + 1. */
    public void method_5555(class_1309 entity, int amplifier) {
        attributeModifiers.forEach((attribute, m) -> {
            // Minecraft skips an attribute whose instance is null. This stub has no such check,
            // here or in method_5562.
            class_1324 instance = entity.method_5996(attribute);
            instance.method_6200(m.comp_2447());
            instance.method_26835(new class_1322(m.comp_2447(), m.comp_2449() * (amplifier + 1), m.comp_2450()));
        });
    }

    public void method_5562(class_1309 entity) {
        attributeModifiers.forEach((attribute, m) -> entity.method_5996(attribute).method_6200(m.comp_2447()));
    }
}
