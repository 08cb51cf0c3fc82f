package net.norlanix.winweapons.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4174;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.norlanix.winweapons.component.BeefyComponent;
import net.norlanix.winweapons.component.DomainComponent;
import net.norlanix.winweapons.component.WinningHandEffectComponent;
import net.norlanix.winweapons.init.WinWeaponsDataComponentTypes;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsStatusEffects;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {
	public LivingEntityMixin(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	@Shadow
	public abstract boolean method_6092(class_1293 effect);

	@Shadow
	public abstract double method_45325(class_6880<class_1320> attribute);

	// At the very end, if the damage was successfully applied, diamonds will shorten the confusion timer and spades will reduce the remaining amount of damage needed to be dealt for the opponent to take spades damage
	@ModifyReturnValue(method = "damage", at = @At(value = "RETURN"))
	private boolean winWeapons$diamondsConfusionCancelAndSpadesDamageThreshold(boolean original, class_1282 source, float amount) {

		// If the damage was successfully applied
		if (original) {
			// maybeGet skips entities without the component. The counters change only when damage
			// returned true, so hits that were not applied leave them as they are.
			WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.maybeGet(this).ifPresent(winningHandEffectComponent -> {
				// Diamonds confusion shortening
				if (winningHandEffectComponent.getConfusionTicks() > 0) {
					// Each applied hit takes 25 ticks off the confusion timer, clamped at 0. For
					// example, 30 ticks left becomes 5, and 10 ticks left becomes 0.
					winningHandEffectComponent.setConfusionTicks(Math.max(0, winningHandEffectComponent.getConfusionTicks() - 25));
				}

				// Spades damage threshold
				if (winningHandEffectComponent.getTetheredTicks() > 0) {
					winningHandEffectComponent.increaseTetheredDamageCounter(amount);
				}
			});
		}

		return original;
	}

	// When clubs are inflicted, increase fall damage taken by 35%
	@WrapOperation(method = "handleFallDamage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;computeFallDamage(FF)I"))
	private int winWeapons$clubsIncreasesFallDamage(class_1309 instance, float fallDistance, float damageMultiplier, Operation<Integer> original) {
		// Presence is checked with maybeGet first, so the get below cannot run for an entity
		// lacking the component.
		if (WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.maybeGet(this).isPresent()) {
			WinningHandEffectComponent winningHandEffectComponent = WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.get(this);

			if (winningHandEffectComponent.getFragilityTicks() > 0) {
				// Only the multiplier passed to computeFallDamage is scaled. A multiplier of 1.0
				// becomes 1.35 while fragility ticks remain.
				return original.call(instance, fallDistance, damageMultiplier * 1.35f);
			}
		}

		return original.call(instance, fallDistance, damageMultiplier);
	}

	// When hearts are inflicted, cancel healing or any incoming health increases
	@Inject(method = "heal", at = @At(value = "HEAD"), cancellable = true)
	private void winWeapons$heartsPreventsHealing(float amount, CallbackInfo ci) {
		if (WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.maybeGet(this).isPresent()) {
			WinningHandEffectComponent winningHandEffectComponent = WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.get(this);

			if (winningHandEffectComponent.getRegenLockTicks() > 0) {
				// Cancelling at HEAD drops the whole heal call, whatever the amount, while any
				// regen lock ticks remain.
				ci.cancel();
			}
		}
	}

	// When clubs are inflicted, increase knockback by 4 and reduce knockback resistance by 75%
	@ModifyExpressionValue(method = "takeKnockback", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;getAttributeValue(Lnet/minecraft/registry/entry/RegistryEntry;)D"))
	private double winWeapons$clubsIncreasesKnockback(double original) {
		if (WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.maybeGet(this).isPresent()) {
			WinningHandEffectComponent winningHandEffectComponent = WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.get(this);

			if (winningHandEffectComponent.getFragilityTicks() > 0) {
				// This applies to every getAttributeValue call inside takeKnockback. It keeps a
				// quarter of the value and then subtracts 4, so 0.6 becomes -3.85. Any value below
				// 16 comes out negative.
				return (original * 0.25) - 4.0;
			}
		}

		return original;
	}

	// When eating Beefy Food, apply the Beefy effect to the eater
	@Inject(method = "eatFood", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;applyFoodEffects(Lnet/minecraft/component/type/FoodComponent;)V"))
	private void winWeapons$applyBeefyEffects(class_1937 world, class_1799 stack, class_4174 foodComponent, CallbackInfoReturnable<class_1799> cir) {
		// With the false default, stacks without BEEFY_FOOD grant nothing. This runs just before
		// applyFoodEffects.
		if (stack.method_57825(WinWeaponsDataComponentTypes.BEEFY_FOOD, false)) {
			// 20 * 15 = 300 ticks, which is 15 seconds at 20 ticks per second.
			this.method_6092(new class_1293(WinWeaponsStatusEffects.BEEFY, 20 * 15));
		}
	}

	// Buffs from Beefy if attacker is Beefy
	@WrapOperation(method = "damage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;takeKnockback(DDD)V"))
	private void winWeapons$beefyBuffs(class_1309 instance, double strength, double x, double z, Operation<Void> original, class_1282 source, float amount) {
		if (source.method_60489() && source.method_5529() instanceof class_1309 attacker) {
			BeefyComponent attackerBeefyComponent = WinWeaponsEntityComponents.BEEFY.get(attacker);

			// This condition must stay in step with winWeapons$beefyThrow, which hooks the same
			// takeKnockback call. A matching hit gets both the 1.5x strength and the upward push.
			if (attackerBeefyComponent.getBeefyTicks() > 0 && attacker.method_6047().method_7960()) {
				strength *= 1.5;
			}
		}

		original.call(instance, strength, x, z);
	}

	// Launch the target upwards when hit by an empty-handed Beefy attacker
	@Inject(method = "damage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;takeKnockback(DDD)V"))
	private void winWeapons$beefyThrow(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		if (source.method_60489() && source.method_5529() instanceof class_1309 attacker) {
			BeefyComponent attackerBeefyComponent = WinWeaponsEntityComponents.BEEFY.get(attacker);

			if (attackerBeefyComponent.getBeefyTicks() > 0 && attacker.method_6047().method_7960()) {
				// Holds 1 minus the attribute, clamped at 0. An attribute of 0.25 gives 0.75 and
				// an upward add of 6.0, while 1 or more gives no lift.
				double knockbackResistance = Math.max(0.0, 1.0 - method_45325(class_5134.field_23718));
				this.method_18799(this.method_18798().method_1031(0.0, 8.0 * knockbackResistance, 0.0));
				this.field_6007 = true;
			}
		}
	}

	// If the domain is in an expansion period and they are not the owner, slow them down (the owner is immune to this)
	@WrapMethod(method = "tick")
	private void winWeapons$slowTick(Operation<Void> original) {
		DomainComponent domainComponent = WinWeaponsEntityComponents.DOMAIN.get(this);

		if (domainComponent.getDomainLockedTicks() > 0) {
			// With owner ticks the divisor is 1, so tick runs every time. Otherwise it runs only
			// when method_8510() is even, which halves the rate.
			int delta = (domainComponent.getDomainOwnerTicks() > 0) ? 1 : 2;
			if (this.method_37908().method_8510() % delta == 0) {
				original.call();
			}
		} else {
			original.call();
		}
	}

	// Cancel moving when under the effect of spades
	@WrapMethod(method = "tickMovement")
	private void winWeapons$tetheredPreventsMovement(Operation<Void> original) {
		// Unlike most hooks here this uses get without maybeGet, so it relies on the component
		// being present on every wrapped entity.
		WinningHandEffectComponent winningHandEffectComponent = WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.get(this);
		// Movement resumes only at exactly 0. Any other tether value skips tickMovement entirely.
		if (winningHandEffectComponent.getTetheredTicks() == 0) {
			original.call();
		}
	}

	// When a beefy status effect is applied, update the beefy component
	@ModifyReturnValue(method = "addStatusEffect(Lnet/minecraft/entity/effect/StatusEffectInstance;Lnet/minecraft/entity/Entity;)Z", at = @At("RETURN"))
	private boolean winWeapons$updateBeefyComponentTicks(boolean original, class_1293 effect, @Nullable class_1297 source) {
		// Only a successful add updates the component. The effect is matched by reference with ==.
		if (original) {
			if (effect.method_5579() == WinWeaponsStatusEffects.BEEFY) {
				BeefyComponent beefyComponent = WinWeaponsEntityComponents.BEEFY.get(this);
				// The effect's method_5584() overwrites any earlier count, so the most recent
				// successful add decides the ticks.
				beefyComponent.setBeefyTicks(effect.method_5584());
			}
		}
		return original;
	}

	// When beefy is active, reduce damage by 30%
	@WrapMethod(method = "modifyAppliedDamage")
	private float winWeapons$reducedBeefyDamage(class_1282 source, float amount, Operation<Float> original) {
		BeefyComponent beefyComponent = WinWeaponsEntityComponents.BEEFY.get(this);

		if (beefyComponent.getBeefyTicks() > 0) {
			// Scaled before the original runs, so its own reductions work on the lowered value; 10
			// becomes 7.
			amount *= 0.7f;
		}

		return original.call(source, amount);
	}
}
