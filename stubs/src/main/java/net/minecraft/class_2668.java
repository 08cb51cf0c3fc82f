// Stand-in for Minecraft 1.21.1 GameStateChangeS2CPacket (intermediary class_2668).
package net.minecraft;

public record class_2668(class_2668.class_5402 reason, float value) implements class_2596<Object> {
    public static final class_5402 field_25651 = new class_5402(6);

    public record class_5402(int id) {
    }
}
