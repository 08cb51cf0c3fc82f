/*
 * Replaces the pose that getArmPose returns for one hand when certain weapons are held. The checks
 * run in a fixed order: a WinningHandItem case beats pistols, pistols beat the sword, and anything
 * else keeps the original pose.
 */
package net.norlanix.winweapons.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_1007;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_572;
import net.minecraft.class_742;
import net.norlanix.winweapons.item.CrystalPistolItem;
import net.norlanix.winweapons.item.DomainSwordItem;
import net.norlanix.winweapons.item.WinningHandItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1007.class)
public abstract class PlayerEntityRendererMixin {
    @ModifyReturnValue(method = "getArmPose", at = @At("RETURN"))
    private static class_572.class_573 winWeapons$weaponArmPoses(
            class_572.class_573 original, class_742 player, class_1268 hand) {
        final class_1799 stack = player.method_5998(hand);

        // && binds before ||, so this matches a WinningHandItem held in field_5808 itself, or the
        // field_5810 hand whenever method_6047 holds one, whatever field_5810 carries.
        if (stack.method_7909() instanceof WinningHandItem && hand == class_1268.field_5808 ||
                hand == class_1268.field_5810 && player.method_6047().method_7909() instanceof WinningHandItem) {
            return class_572.class_573.field_3409;
        }

        if (stack.method_7909() instanceof CrystalPistolItem) {
            // Maps field_5808 to field_5810 and any other hand to field_5808, so a pistol in
            // either hand looks for a second pistol in the opposite one.
            final class_1268 otherHand = hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808;
            if (player.method_5998(otherHand).method_7909() instanceof CrystalPistolItem) {
                // Two Pistols
                return class_572.class_573.field_3403;
            }
            // One Pistol
            return class_572.class_573.field_3408;
        }

        if (stack.method_7909() instanceof DomainSwordItem && hand == class_1268.field_5808 && !player.method_6115()) {
            return class_572.class_573.field_3405;
        }

        return original;
    }
}
