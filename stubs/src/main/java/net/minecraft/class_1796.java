// Stand-in for Minecraft 1.21.1 ItemCooldownManager (intermediary class_1796): cooldown ends by item, counted in its own ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ends = new HashMap<>();
    private int tick;

    public void method_7906(class_1792 item, int duration) {
        ends.put(item, tick + duration);
    }

    public boolean method_7904(class_1792 item) {
        return ends.getOrDefault(item, tick) > tick;
    }

    /** Ticks left for the item, 0 when it is ready. */
    public int getRemaining(class_1792 item) {
        return Math.max(0, ends.getOrDefault(item, tick) - tick);
    }

    public void method_7903() {
        tick++;
        ends.values().removeIf(end -> end <= tick);
    }
}
