// Stand-in for Minecraft 1.21.1 DrawContext (intermediary class_332): keeps every draw call in order.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final class_310 field_44656;
    private final class_4587 field_44657 = new class_4587();
    private final class_4597.class_4598 field_44658;
    public final List<Draw> draws = new ArrayList<>();

    // A draw call by its Yarn name, what it draws (sprite or texture id, or item stack), its int/float arguments and the shader alpha.
    public record Draw(String method, Object what, List<Number> args, float alpha) {}

    public class_332(class_310 client, class_4597.class_4598 vertexConsumers) {
        this.field_44656 = client;
        this.field_44658 = vertexConsumers;
    }

    private void keep(String method, Object what, Number... args) {
        // Records the call with the current shader alpha and draws nothing, unlike the game, which
        // renders it.
        draws.add(new Draw(method, what, List.of(args), RenderSystem.getShaderColor()[3]));
    }

    public class_4587 method_51448() {
        return field_44657;
    }

    public int method_51421() {
        return field_44656.method_22683().method_4486();
    }

    public int method_51443() {
        return field_44656.method_22683().method_4502();
    }

    public void method_51422(float red, float green, float blue, float alpha) {
        RenderSystem.setShaderColor(red, green, blue, alpha);
    }

    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        keep("drawTexture", texture, x, y, z, u, v, width, height, textureWidth, textureHeight);
    }

    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        keep("drawGuiTexture", sprite, x, y, width, height);
    }

    public void method_52707(class_2960 sprite, int x, int y, int z, int width, int height) {
        keep("drawGuiTexture", sprite, x, y, z, width, height);
    }

    public void method_52708(class_2960 sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height) {
        keep("drawGuiTexture", sprite, textureWidth, textureHeight, u, v, x, y, width, height);
    }

    // The item model is rendered in GUI mode, 16 pixels wide, centred in the 16x16 slot at x, y.
    public void method_51428(class_1799 stack, int x, int y, int seed) {
        keep("drawItem", stack, x, y, seed);
        if (!stack.method_7960()) {
            class_918 itemRenderer = field_44656.method_1480();
            field_44657.method_22903();
            field_44657.method_46416(x + 8, y + 8, 150);
            field_44657.method_22905(16.0F, -16.0F, 16.0F);
            itemRenderer.method_23179(stack, class_811.field_4317, false, field_44657, field_44658, 0xF000F0, class_4608.field_21444, itemRenderer.method_4012().method_3308(stack));
            field_44657.method_22909();
        }
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        // Only recorded in this stub; the game draws the stack count, durability bar and cooldown
        // overlay here.
        keep("drawItemInSlot", stack, x, y);
    }
}
