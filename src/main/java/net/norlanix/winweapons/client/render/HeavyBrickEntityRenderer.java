/*
 * Renders the thrown heavy brick using the brick item's inventory-variant model, turned to follow
 * the entity's yaw and pitch. Each frame it looks up the model from the baked model manager and
 * adds a small random tilt.
 */
package net.norlanix.winweapons.client.render;

import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.entity.HeavyBrickEntity;

public class HeavyBrickEntityRenderer extends class_897<HeavyBrickEntity> {
    public static final class_2960 TEXTURE = WinWeapons.id("textures/entity/heavy_brick.png");
    public static final class_1091 BRICK_MODEL = new class_1091(WinWeapons.id("heavy_brick"), "inventory");
    private final class_918 itemRenderer;

    public HeavyBrickEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemRenderer = context.method_32168();
    }

    @Override
    public void method_3936(HeavyBrickEntity heavyBrickEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        // The model is resolved on every frame rather than cached in the constructor.
        class_1087 model = class_310.method_1551().method_1554().method_4742(BRICK_MODEL);
        // nextInt(10) gives 0..9, so the tilt is -0.5 to 0.4 degrees. It is drawn fresh each
        // frame, which makes the brick jitter slightly.
        float randomRot = heavyBrickEntity.method_59922().method_43048(10) * 0.1f - 0.5f;
        matrixStack.method_22903();
        matrixStack.method_22905(1f, 1f, 1f);
        // The -270 on yaw and -90 on pitch turn the item model so it lies along the flight
        // direction.
        matrixStack.method_22907(class_7833.field_40716.rotationDegrees(heavyBrickEntity.method_36454() - 270));
        matrixStack.method_22907(class_7833.field_40718.rotationDegrees(-heavyBrickEntity.method_36455() - 90 + randomRot));
        // The entity's own item stack is drawn with the resolved brick model and the world light.
        this.itemRenderer.method_23179(heavyBrickEntity.method_7495(), class_811.field_4320, false, matrixStack, vertexConsumerProvider, light, class_4608.field_21444, model);
        matrixStack.method_22909();
    }

    @Override
    public class_2960 method_3931(HeavyBrickEntity heavyBrickEntity) {
        return TEXTURE;
    }
}
