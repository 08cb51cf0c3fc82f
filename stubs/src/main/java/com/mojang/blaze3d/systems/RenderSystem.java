// Stand-in for blaze3d RenderSystem: the render state the mod and the GUI set, kept in static fields.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static boolean blendEnabled;
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void enableBlend() {
        blendEnabled = true;
    }

    public static void disableBlend() {
        blendEnabled = false;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }
}
