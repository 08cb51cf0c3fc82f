// Stand-in for Minecraft 1.21.1 HeldItemRenderer (intermediary class_759): held items in first and third person.
package net.minecraft;

public class class_759 {
    private final class_918 field_4044;

    public class_759(class_918 itemRenderer) {
        this.field_4044 = itemRenderer;
    }

    public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (!stack.method_7960()) {
            field_4044.method_23179(stack, mode, leftHanded, matrices, vertexConsumers, light, class_4608.field_21444, field_4044.method_4012().method_3308(stack));
        }
    }

    // Both hands, fully equipped and not swinging.
    public void method_22976(float tickDelta, class_4587 matrices, class_4597.class_4598 vertexConsumers, class_746 player, int light) {
        float pitch = player.method_36455();
        this.method_3228(player, tickDelta, pitch, class_1268.field_5808, 0.0F, player.method_6047(), 0.0F, matrices, vertexConsumers, light);
        this.method_3228(player, tickDelta, pitch, class_1268.field_5810, 0.0F, player.method_6079(), 0.0F, matrices, vertexConsumers, light);
    }

    /**
     * Renders only the item with no hand transforms; the game also draws the bare arm, maps, and
     * bow and crossbow poses.
     */
    private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        boolean rightArm = (hand == class_1268.field_5808) == (player.method_6068() == class_1306.field_6183);
        matrices.method_22903();
        if (!item.method_7960()) {
            this.method_3233(player, item, rightArm ? class_811.field_4322 : class_811.field_4321, !rightArm, matrices, vertexConsumers, light);
        }
        matrices.method_22909();
    }
}
