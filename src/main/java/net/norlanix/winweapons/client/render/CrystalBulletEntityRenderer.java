/*
 * Renders the crystal bullet projectile as a scaled, rotated item model instead of the default
 * projectile drawing. The baked model is fetched once in the constructor and reused every frame.
 * Drawing happens only while the entity's discard counter is zero, so the bullet vanishes once
 * discarding starts.
 */
package net.norlanix.winweapons.client.render;

import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_876;
import net.minecraft.class_918;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.entity.CrystalBulletEntity;

public class CrystalBulletEntityRenderer extends class_876<CrystalBulletEntity> {
    private static final class_2960 TEXTURE = WinWeapons.id("textures/particle/trail.png");
    public static final class_2960 BULLET_MODEL = WinWeapons.id("item/crystal_bullet");
    private final class_918 itemRenderer;
    /**
     * Looked up by identifier from the baked model manager and passed explicitly to the item
     * renderer, so the stack's own model is not used.
     */
    private final class_1087 bulletModel;

    public CrystalBulletEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemRenderer = context.method_32168();
        this.bulletModel = class_310.method_1551().method_1554().getModel(BULLET_MODEL);
    }

    @Override
    public void method_3936(CrystalBulletEntity crystalBulletEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        // Any nonzero discard tick count skips drawing entirely, hiding the bullet while it is
        // being removed.
        if (crystalBulletEntity.getDiscardTicks() == 0) {
            class_1799 stack = crystalBulletEntity.method_54759();

            // Push and pop keep the scale, offset and rotations from leaking into later entity
            // rendering.
            matrixStack.method_22903();
            matrixStack.method_22905(0.75F, 0.75F, 0.75F);
            // Applied after the 0.75 scale, so the downward shift is in the already scaled space.
            matrixStack.method_46416(0, -0.4F, 0);
            // The yaw turn about Y and the pitch turn about Z, each offset by 180 degrees, orient
            // the model along the bullet's flight direction.
            matrixStack.method_22907(class_7833.field_40716.rotationDegrees(crystalBulletEntity.method_36454() - 180));
            matrixStack.method_22907(class_7833.field_40718.rotationDegrees(-crystalBulletEntity.method_36455() + 180));
            // Light is passed through from the caller, with the default overlay.
            this.itemRenderer.method_23179(stack, class_811.field_4320, false, matrixStack, vertexConsumerProvider, light, class_4608.field_21444, this.bulletModel);
            matrixStack.method_22909();
        }
    }

    @Override
    public class_2960 method_3931(CrystalBulletEntity crystalBulletEntity) {
        // Returned only to satisfy the renderer contract; the model drawn above brings its own
        // textures.
        return TEXTURE;
    }

    // Skips frustum culling so the bullet is always drawn
    @Override
    public boolean method_3933(CrystalBulletEntity entity, class_4604 frustum, double x, double y, double z) {
        return true;
    }
}
