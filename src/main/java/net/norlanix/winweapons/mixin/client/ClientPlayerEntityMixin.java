/*
 * Changes how the local client player moves: while a Winning Hand item is in active use the usual
 * item-use slowdown is skipped, and while the watched entity's confusion timer runs, both movement
 * axes are inverted and jumps fire at random. Both hooks run inside the player's own movement
 * tick.
 */
package net.norlanix.winweapons.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.authlib.GameProfile;

import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_744;
import net.minecraft.class_746;
import net.norlanix.winweapons.component.WinningHandEffectComponent;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.item.WinningHandItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin extends class_742 {
	public ClientPlayerEntityMixin(class_638 world, GameProfile profile) {
		super(world, profile);
	}

	@Shadow
	public class_744 field_3913;

	/**
	 * Only the isUsingItem check inside tickMovement is replaced, so other isUsingItem callers are
	 * unaffected.
	 */
	@WrapOperation(method = "tickMovement", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/network/ClientPlayerEntity;isUsingItem()Z"))
	private boolean winWeapons$noSlowdownOnWinningHandUse(class_746 player, Operation<Boolean> original) {
		// Reporting "not using an item" lifts the slowdown only when the active item is a Winning
		// Hand and method_5765 is false; every other case falls through to the real check.
		if (player.method_6030().method_7909() instanceof WinningHandItem && !player.method_5765()) {
			return false;
		} else {
			return original.call(player);
		}
	}

	@Inject(method = "tickNewAi", at = @At(value = "TAIL"))
	private void winWeapons$invertedClientPlayerMovement(CallbackInfo ci) {
		class_310 client = class_310.method_1551();

		// The component is read from the entity given by the client's method_1560, not from this
		// player.
		if (WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.maybeGet(client.method_1560()).isPresent()) {
			WinningHandEffectComponent winningHandEffectComponent = WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.maybeGet(client.method_1560()).get();

			if (winningHandEffectComponent.getConfusionTicks() > 0) {
				// At TAIL, this overwrites the movement values already set from input: each axis
				// gets the input value negated, so pressing forward (1.0) yields -1.0.
				this.field_6212 = -field_3913.field_3907;
				this.field_6250 = -field_3913.field_3905;
				// This draws a number in [0, 50) and jumps only on zero, about a 1-in-50 chance
				// each tick, whatever the jump key says.
				this.field_6282 = this.method_59922().method_43048(50) == 0;
			}
		}
	}
}
