// Stand-in for Minecraft 1.21.1 Window (intermediary class_1041): framebuffer size and GUI scale.
package net.minecraft;

public final class class_1041 {
    /**
     * Fixed here; the game's Window updates them on framebuffer resize.
     */
    private final int field_5181, field_5196;
    private int field_5180, field_5194;

    public class_1041(int framebufferWidth, int framebufferHeight) {
        this.field_5181 = framebufferWidth;
        this.field_5196 = framebufferHeight;
        method_15997(1.0);
    }

    public void method_15997(double scaleFactor) {
        this.field_5180 = (int) Math.ceil(field_5181 / scaleFactor);
        this.field_5194 = (int) Math.ceil(field_5196 / scaleFactor);
    }

    public int method_4486() {
        return field_5180;
    }

    public int method_4502() {
        return field_5194;
    }
}
