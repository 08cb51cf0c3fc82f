/*
 * Draws a WinningHandItem held in the class_1268.field_5808 hand as four floating suit cards, and
 * tilts any held stack that carries crystal pistol data. The first wrapper intercepts the isEmpty
 * check inside renderFirstPersonItem. For the card item it draws the cards itself and returns true
 * in place of the real result, so the caller takes its empty-stack path; for any other stack the
 * original check runs. Card models, visibility and slide-in come from the player's WINNING_HAND
 * and CLIENT_COMPONENT components. The second wrapper surrounds the whole renderFirstPersonItem
 * call in renderItem with rotations derived from the pistol's chamber and reload tick stamps.
 */
package net.norlanix.winweapons.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1087;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.norlanix.winweapons.WinWeaponsClient;
import net.norlanix.winweapons.WinWeaponsUtil;
import net.norlanix.winweapons.component.WinWeaponsClientComponent;
import net.norlanix.winweapons.component.WinningHandComponent;
import net.norlanix.winweapons.init.WinWeaponsDataComponentTypes;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.item.WinningHandItem;
import net.norlanix.winweapons.item.component.CrystalPistolDataComponent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
    /**
     * Shadowed renderer instance. Its method_4012().method_3303() chain resolves each card model
     * by id, and its method_23179 draws each card.
     */
    @Shadow @Final private class_918 field_4044;

    @WrapOperation(method = "renderFirstPersonItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;isEmpty()Z"))
    private boolean winWeapons$firstPersonWinningDeckRenderHand(class_1799 instance, Operation<Boolean> original, class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Only the card item in the field_5808 hand is replaced; every other stack or hand falls
        // through to the original isEmpty call at the end.
        if (instance.method_7909() instanceof WinningHandItem && hand == class_1268.field_5808) {
            class_310 client = class_310.method_1551();
            WinningHandComponent winningHandComponent = WinWeaponsEntityComponents.WINNING_HAND.get(player);
            WinWeaponsClientComponent clientComponent = WinWeaponsEntityComponents.CLIENT_COMPONENT.get(player);

            boolean joker = winningHandComponent.isJoker();
            // Cards start shifted by -0.4 and stay there while the held-tick count is 0.
            float slideOffset = -0.4F;
            int winningHandHeldTicks = clientComponent.getWinningHandHeldTicks();
            if (winningHandHeldTicks > 0) {
                // Do animation
                if (winningHandHeldTicks >= 10) {
                    slideOffset = 0.0F;
                } else {
                    // The offset rises by 1/25 per tick to reach 0 at tick 10. For example, 5
                    // ticks with tickDelta 0.5 gives (5 + 0.5 - 10) / 25 = -0.18, and 9 ticks with
                    // tickDelta 1 gives 0, matching the value used from tick 10 on.
                    slideOffset = (winningHandHeldTicks + tickDelta - 10) / 25F;
                }
            }

            // With joker set, all four lookups resolve to the same JOKER_MODEL.
            class_1087 clubsModel = field_4044.method_4012().method_3303().getModel(!joker ? WinWeaponsClient.CLUBS_MODEL : WinWeaponsClient.JOKER_MODEL);
            class_1087 heartsModel = field_4044.method_4012().method_3303().getModel(!joker ? WinWeaponsClient.HEARTS_MODEL : WinWeaponsClient.JOKER_MODEL);
            class_1087 diamondsModel = field_4044.method_4012().method_3303().getModel(!joker ? WinWeaponsClient.DIAMONDS_MODEL : WinWeaponsClient.JOKER_MODEL);
            class_1087 spadesModel = field_4044.method_4012().method_3303().getModel(!joker ? WinWeaponsClient.SPADES_MODEL : WinWeaponsClient.JOKER_MODEL);

            // Every translation and rotation below is discarded by the method_22909 call before
            // returning.
            matrices.method_22903();
            // Sway is applied only when this option is true. Yaw is interpolated from field_6039
            // toward field_5973 by tickDelta, and strength is interpolated between field_7505 and
            // field_7483. The results drive an x/y shift plus two small rotations.
            if (client.field_1690.method_42448().method_41753()) {
                float yawChange = player.field_5973 - player.field_6039;
                float yaw = -(player.field_5973 + (yawChange) * tickDelta);
                float swayStrength = class_3532.method_16439(tickDelta, player.field_7505, player.field_7483);
                matrices.method_46416(-(class_3532.method_15374(yaw * (float) Math.PI) * swayStrength * 0.5F), Math.abs(class_3532.method_15362(yaw * (float) Math.PI) * swayStrength), 0.0F);
                matrices.method_22907(class_7833.field_40718.rotationDegrees(-class_3532.method_15374(yaw * (float) Math.PI) * swayStrength * 3.0F));
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-Math.abs(class_3532.method_15362(yaw * (float) Math.PI - 0.2F) * swayStrength) * 5.0F));
            }

            // Bob offset is driven by field_6012 + tickDelta; the later cards add 90, 150 and 270
            // to that time so the cards bob out of step.
            double floatOffset = WinWeaponsUtil.getFloatOffset(player.field_6012 + tickDelta);
            matrices.method_46416(0.0F, 0.0F, -1.05F);
            // A suit is drawn only when its cooldown is exactly 0. The float and slide shifts are
            // undone right after drawing, so each card starts from the same base position.
            if (winningHandComponent.getSuitCooldown("clubs") == 0) {
                matrices.method_22904(floatOffset, floatOffset, 0.0);
                matrices.method_46416(slideOffset, 0.0F, 0.0F);
                field_4044.method_23179(instance, class_811.field_4321, false, matrices, vertexConsumers, light, class_4608.field_21444, clubsModel);
                matrices.method_22904(-floatOffset, -floatOffset, 0.0);
                matrices.method_46416(-slideOffset, 0.0F, 0.0F);
            }

            // The vertical steps (-0.25, +0.25, -0.25) run whether or not a card is drawn, so a
            // card on cooldown leaves a gap and does not move the others. Clubs and hearts sit at
            // the base height; diamonds and spades sit 0.25 lower.
            matrices.method_46416(0.0F, -0.25F, 0.0F);
            if (winningHandComponent.getSuitCooldown("diamonds") == 0) {
                floatOffset = WinWeaponsUtil.getFloatOffset(player.field_6012 + tickDelta + 90.0F);
                matrices.method_22904(floatOffset, floatOffset, 0.0);
                matrices.method_46416(slideOffset, 0.0F, 0.0F);
                field_4044.method_23179(instance, class_811.field_4321, false, matrices, vertexConsumers, light, class_4608.field_21444, diamondsModel);
                matrices.method_22904(-floatOffset, -floatOffset, 0.0);
                matrices.method_46416(-slideOffset, 0.0F, 0.0F);
            }

            matrices.method_46416(0.0F, 0.25F, 0.0F);
            if (winningHandComponent.getSuitCooldown("hearts") == 0) {
                floatOffset = WinWeaponsUtil.getFloatOffset(player.field_6012 + tickDelta + 150.0F);
                matrices.method_22904(floatOffset, floatOffset, 0.0);
                // Hearts and spades shift by -slideOffset, so they slide in from the side opposite
                // clubs and diamonds.
                matrices.method_46416(-slideOffset, 0.0F, 0.0F);
                // Hearts and spades are drawn with mode field_4322, while clubs and diamonds use
                // field_4321.
                field_4044.method_23179(instance, class_811.field_4322, false, matrices, vertexConsumers, light, class_4608.field_21444, heartsModel);
                matrices.method_22904(-floatOffset, -floatOffset, 0.0);
                matrices.method_46416(slideOffset, 0.0F, 0.0F);
            }

            matrices.method_46416(0.0F, -0.25F, 0.0F);
            if (winningHandComponent.getSuitCooldown("spades") == 0) {
                floatOffset = WinWeaponsUtil.getFloatOffset(player.field_6012 + tickDelta + 270.0F);
                matrices.method_22904(floatOffset, floatOffset, 0.0);
                matrices.method_46416(-slideOffset, 0.0F, 0.0F);
                // Spades comes last, so its float and slide shifts are not undone here; the
                // method_22909 call below drops them with everything else.
                field_4044.method_23179(instance, class_811.field_4322, false, matrices, vertexConsumers, light, class_4608.field_21444, spadesModel);
            }
            matrices.method_22909();
            // True replaces the real isEmpty result.
            return true;
        }
        return original.call(instance);
    }

    @WrapOperation(method = "renderItem(FLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider$Immediate;Lnet/minecraft/client/network/ClientPlayerEntity;I)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/item/HeldItemRenderer;renderFirstPersonItem(Lnet/minecraft/client/network/AbstractClientPlayerEntity;FFLnet/minecraft/util/Hand;FLnet/minecraft/item/ItemStack;FLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V"))
    private void winWeapons$gunShoot(class_759 instance, class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light, Operation<Void> original) {
        // The stack is read again from the player through the hand, not taken from the item
        // argument.
        class_1799 stack = player.method_5998(hand);
        CrystalPistolDataComponent crystalPistolData = stack.method_57824(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA);

        // Only stacks with crystal pistol data get the method_22903 and method_22909 pair; all
        // other stacks pass straight to the original call.
        if (crystalPistolData != null) {
            matrices.method_22903();
            int chamberTime = crystalPistolData.getChamberTime();
            int reloadTime = crystalPistolData.getReloadTime();
            int queuedAmmo = crystalPistolData.getQueuedAmmo();

            // Chamber tilt
            if (chamberTime > 0) {
                float chamberAngle;
                // chamberTime is a tick stamp compared against field_6012. For the first 3 elapsed
                // ticks the angle drops at 4.5 degrees per tick (elapsed 2, delta 0.5 gives
                // -11.25). After that it is elapsed - 20 + delta, so elapsed 4 gives -16, climbing
                // by 1 per tick to 0 at elapsed 20.
                if (player.field_6012 - chamberTime <= 3) {
                    chamberAngle = -((player.field_6012 - chamberTime) + tickDelta) * 4.5F;
                } else {
                    chamberAngle = player.field_6012 - chamberTime - 20 + tickDelta;
                }

                // The chamber tilt and reload tilt are both about the field_40713 axis and stack
                // when both timers are set.
                matrices.method_22907(class_7833.field_40713.rotationDegrees(chamberAngle));
            }

            // Reload tilt, stronger when more than one round is queued
            if (reloadTime > 0) {
                float reloadAngle;
                // The reload tilt mirrors the chamber tilt's sign. With more than one round queued
                // it uses 4.5 degrees per tick and a 20-tick return. Otherwise it uses 2.5 degrees
                // per tick and a 10-tick return: elapsed 3 with delta 1 gives 10, and elapsed 4
                // gives 6, falling to 0 at elapsed 10.
                if (queuedAmmo > 1) {
                    if (player.field_6012 - reloadTime <= 3) {
                        reloadAngle = ((player.field_6012 - reloadTime) + tickDelta) * 4.5F;
                    } else {
                        reloadAngle = -(player.field_6012 - reloadTime - 20 + tickDelta);
                    }
                } else {
                    if (player.field_6012 - reloadTime <= 3) {
                        reloadAngle = ((player.field_6012 - reloadTime) + tickDelta) * 2.5F;
                    } else {
                        reloadAngle = -(player.field_6012 - reloadTime - 10 + tickDelta);
                    }
                }

                matrices.method_22907(class_7833.field_40713.rotationDegrees(reloadAngle));
            }
            // The original call runs inside the pushed state so both tilts apply to this render
            // only.
            original.call(instance, player, tickDelta, pitch, hand, swingProgress, item, equipProgress, matrices, vertexConsumers, light);
            matrices.method_22909();
        } else {
            original.call(instance, player, tickDelta, pitch, hand, swingProgress, item, equipProgress, matrices, vertexConsumers, light);
        }
    }
}
