// Stand-in for Minecraft 1.21.1 OverlayTexture (intermediary class_4608).
package net.minecraft;

public class class_4608 {
    // Packed overlay uv (0, 10): no hurt tint, no white flash.
    public static final int field_21444 = 10 << 16;
}
