// Stand-in for Minecraft 1.21.1 BufferBuilderStorage (intermediary class_4599).
package net.minecraft;

public class class_4599 {
    private final class_4597.class_4598 field_46901 = new class_4597.class_4598();

    public class_4597.class_4598 method_23000() {
        return field_46901;
    }
}
