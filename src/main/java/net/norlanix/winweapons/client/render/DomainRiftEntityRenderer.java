/*
 * Renders the domain rift as a spinning item model that grows in over its first 30 ticks of age
 * and shrinks away between ages 600 and 650. Age plus the partial tick drives three independent
 * rotations, so the spin stays smooth between ticks. The rift is always drawn at full brightness
 * and is never frustum culled.
 */
package net.norlanix.winweapons.client.render;

import net.minecraft.class_1087;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.entity.DomainRiftEntity;

public class DomainRiftEntityRenderer extends class_897<DomainRiftEntity> {
    public static final class_2960 TEXTURE = WinWeapons.id("textures/entity/crystal_bullet.png");
    public static final class_2960 RIFT_MODEL = WinWeapons.id("item/domain_rift");
    private final class_918 itemRenderer;
    private final class_1087 riftModel;

    public DomainRiftEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemRenderer = context.method_32168();
        this.riftModel = class_310.method_1551().method_1554().getModel(RIFT_MODEL);
    }

    @Override
    public void method_3936(DomainRiftEntity domainRiftEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        matrixStack.method_22903();
        // Lifting by one block before scaling makes the model grow and shrink about a point one
        // block above the entity.
        matrixStack.method_46416(0, 1, 0);
        float scale = 1f;
        int riftAge = domainRiftEntity.getRiftAge();
        // Grow-in phase: age 15 gives scale 0.5, and age 30 reaches the full scale of 1.
        if (riftAge <= 30) scale = riftAge / 30f;
        // Shrink-out phase: scale is (650 - age) / 50, so age 625 gives 0.5 and age 650 gives 0.
        // Past 650 it stays 0, and ages 31..599 keep scale 1.
        if (riftAge >= 600 && riftAge <= 650) {
            scale = Math.max(0, Math.abs((650 - riftAge) / 50f));
        } else if (riftAge > 650) scale = 0;
        matrixStack.method_22905(scale, scale, scale);
        // The X, Y and Z turns use divisors of 75, 70 and 65 radians-per-tick, so the axes never
        // line up in a repeating pattern. For example, at age 75 the X angle is 1 radian.
        matrixStack.method_22907(class_7833.field_40714.rotation((riftAge + tickDelta) / 75f));
        matrixStack.method_22907(class_7833.field_40716.rotation((riftAge + tickDelta) / 70f));
        matrixStack.method_22907(class_7833.field_40718.rotation((riftAge + tickDelta) / 65f));
        // 0xF000F0 is maximum packed block and sky light, so the rift ignores the world light
        // value passed in.
        this.itemRenderer.method_23179(domainRiftEntity.getStack(), class_811.field_4320, false, matrixStack, vertexConsumerProvider, 0xF000F0, class_4608.field_21444, this.riftModel);
        matrixStack.method_22909();
    }

    @Override
    public class_2960 method_3931(DomainRiftEntity domainRiftEntity) {
        return TEXTURE;
    }

    // Skips frustum culling so the rift is always drawn
    @Override
    public boolean method_3933(DomainRiftEntity entity, class_4604 frustum, double x, double y, double z) {
        return true;
    }
}
