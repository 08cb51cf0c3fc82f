// Stand-in for Minecraft 1.21.1 ItemRenderer (intermediary class_918): keeps every item it is asked to render.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_918 {
    private final class_763 field_4732;
    public final List<Render> renders = new ArrayList<>();

    public record Render(class_1799 stack, class_811 mode, boolean leftHanded, Matrix4f matrix, int light, int overlay, class_1087 model) {}

    public class_918(class_1092 modelManager) {
        this.field_4732 = new class_763(modelManager);
    }

    public class_763 method_4012() {
        return field_4732;
    }

    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model) {
        if (!stack.method_7960()) {
            // Records the call with a copied pose matrix; the game draws the model instead.
            renders.add(new Render(stack, mode, leftHanded, new Matrix4f(matrices.method_23760().method_23761()), light, overlay, model));
        }
    }
}
