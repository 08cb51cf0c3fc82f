// Stand-in for Minecraft 1.21.1 EntityAttributeInstance (intermediary class_1324): base value plus modifiers by id.
package net.minecraft;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public class_1324(class_6880<class_1320> attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.comp_349().method_6169();
    }

    public void method_6192(double baseValue) { this.baseValue = baseValue; }
    public void method_26835(class_1322 modifier) { modifiers.put(modifier.comp_2447(), modifier); }
    public boolean method_6200(class_2960 id) { return modifiers.remove(id) != null; }

    /** Added values first, then multiplied-base on that sum, then each multiplied-total in turn; clamped by the attribute. */
    public double method_6194() {
        double base = baseValue;
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6328) base += m.comp_2449();
        double value = base;
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6330) value += base * m.comp_2449();
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6331) value *= 1 + m.comp_2449();
        return attribute.comp_349().method_6165(value);
    }
}
