// Stand-in for Minecraft 1.21.1 EntityAttribute (intermediary class_1320): a default value and its bounds.
package net.minecraft;

public class class_1320 {
    private final double defaultValue, min, max;

    public class_1320(double defaultValue, double min, double max) {
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public double method_6169() { return defaultValue; }
    public double method_6165(double value) { return Math.clamp(value, min, max); }
}
