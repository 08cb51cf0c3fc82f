// Stand-in for Minecraft 1.21.1 ItemStackParticleEffect (intermediary class_2392).
package net.minecraft;

public class class_2392 implements class_2394 {
    private final class_2396<class_2392> field_11193;
    private final class_1799 field_11192;

    /**
     * Takes an empty stack, which the game's constructor refuses with an exception.
     */
    public class_2392(class_2396<class_2392> type, class_1799 stack) { field_11193 = type; field_11192 = stack; }

    @Override
    public class_2396<class_2392> method_10295() { return field_11193; }
}
