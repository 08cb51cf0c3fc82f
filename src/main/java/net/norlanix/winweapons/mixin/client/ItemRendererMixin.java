/*
 * Swaps the baked model passed to renderItem before it is used. HEAVY_BRICK and CRYSTAL_PISTOL get
 * their handheld models in every mode outside the three gui modes. DOMAIN_SWORD gets its handheld
 * model also in field_4319 mode. Other stacks keep the incoming model.
 */
package net.norlanix.winweapons.mixin.client;

import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_763;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.init.WinWeaponsItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_918.class)
public abstract class ItemRendererMixin {
    @Shadow public abstract class_763 method_4012();

    @ModifyVariable(method = "renderItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/client/render/model/json/ModelTransformationMode;ZLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;IILnet/minecraft/client/render/model/BakedModel;)V", at = @At("HEAD"), argsOnly = true)
    private class_1087 winWeapons$renderHandheldModel(class_1087 value, class_1799 stack, class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // Three modes count as gui here: field_4317, field_4318 and field_4319.
        boolean isGui = renderMode == class_811.field_4317 || renderMode == class_811.field_4318 || renderMode == class_811.field_4319;

        if (stack.method_31574(WinWeaponsItems.HEAVY_BRICK) && !isGui) {
            // The handheld model is looked up by id on every call through the shadowed
            // method_4012().
            return this.method_4012().method_3303().getModel(WinWeapons.id("item/heavy_brick_handheld"));
        }

        if (stack.method_31574(WinWeaponsItems.CRYSTAL_PISTOL) && !isGui) {
            return this.method_4012().method_3303().getModel(WinWeapons.id("item/crystal_pistol_handheld"));
        }

        // Unlike the other two items, the sword keeps its handheld model in field_4319 mode and
        // falls back to the incoming model only in field_4317 and field_4318.
        if (stack.method_31574(WinWeaponsItems.DOMAIN_SWORD) && (!isGui || renderMode == class_811.field_4319)) {
            return this.method_4012().method_3303().getModel(WinWeapons.id("item/domain_sword_handheld"));
        }

        return value;
    }
}
