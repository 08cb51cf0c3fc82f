// Stand-in for Minecraft 1.21.1 HeldItemFeatureRenderer (intermediary class_989): the items in a living entity's hands.
package net.minecraft;

public class class_989<T extends class_1309> {
    private final class_759 field_38901;

    public class_989(class_759 heldItemRenderer) {
        this.field_38901 = heldItemRenderer;
    }

    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        boolean rightHanded = entity.method_6068() == class_1306.field_6183;
        class_1799 rightStack = rightHanded ? entity.method_6047() : entity.method_6079();
        class_1799 leftStack = rightHanded ? entity.method_6079() : entity.method_6047();
        this.method_4192(entity, rightStack, class_811.field_4320, class_1306.field_6183, matrices, vertexConsumers, light);
        this.method_4192(entity, leftStack, class_811.field_4323, class_1306.field_6182, matrices, vertexConsumers, light);
    }

    protected void method_4192(class_1309 entity, class_1799 stack, class_811 transformationMode, class_1306 arm, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (!stack.method_7960()) {
            matrices.method_22903();
            // The game first moves the pose to the arm and turns it; here the item is drawn at the
            // unmoved pose.
            field_38901.method_3233(entity, stack, transformationMode, arm == class_1306.field_6182, matrices, vertexConsumers, light);
            matrices.method_22909();
        }
    }
}
