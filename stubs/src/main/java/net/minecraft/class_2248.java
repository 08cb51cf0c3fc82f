// Stand-in for Minecraft 1.21.1 Block (intermediary class_2248).
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public String toString() {
        // Gives the bare id, where the game's Block writes Block{id}.
        return String.valueOf(class_7923.field_41175.method_10221(this));
    }
}
