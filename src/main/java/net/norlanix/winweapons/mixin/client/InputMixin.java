/*
 * While the camera entity's WINNING_HAND_EFFECTS component reports confusion ticks above zero,
 * getMovementInput returns a vector built from the negated field_3907 and field_3905, reversing
 * movement. Without the component, or with zero ticks, the original value is returned.
 */
package net.norlanix.winweapons.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_241;
import net.minecraft.class_310;
import net.minecraft.class_744;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_744.class)
public abstract class InputMixin {
    @Shadow public float field_3907;
    @Shadow public float field_3905;

    @ModifyReturnValue(method = "getMovementInput", at = @At("RETURN"))
    private class_241 winWeapons$invertedMovementInput(class_241 original) {
        if (WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.maybeGet(class_310.method_1551().method_1560()).isPresent() && WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.maybeGet(class_310.method_1551().method_1560()).get().getConfusionTicks() > 0) {
            // The vector is rebuilt from the shadowed fields, not from the returned value.
            return new class_241(-field_3907, -field_3905);
        }

        return original;
    }
}
