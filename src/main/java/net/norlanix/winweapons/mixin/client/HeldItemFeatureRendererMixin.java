/*
 * Draws floating suit cards around any entity holding a Winning Hand and hides the off-hand item
 * while a Winning Hand or DomainSwordItem is in the main hand. Both hooks run in renderItem for
 * each arm: the HEAD inject runs first and may cancel the off arm, and the main arm then reaches
 * the isEmpty wrap, which draws up to four cards from the entity's WinningHandComponent and
 * reports the stack as empty. Each card's pose comes from a shared base transform plus its own
 * offset, tilt and bobbing phase.
 */
package net.norlanix.winweapons.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1087;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.minecraft.class_989;
import net.norlanix.winweapons.WinWeaponsClient;
import net.norlanix.winweapons.WinWeaponsUtil;
import net.norlanix.winweapons.component.WinningHandComponent;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.item.DomainSwordItem;
import net.norlanix.winweapons.item.WinningHandItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_989.class)
public abstract class HeldItemFeatureRendererMixin {
	// If you have a Winning Hand, render a card model for each suit that is off cooldown, floating around the player
	@WrapOperation(method = "renderItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;isEmpty()Z"))
	private boolean winWeapons$renderCardsAroundPlayer(class_1799 instance, Operation<Boolean> original, class_1309 entity, class_1799 stack, class_811 transformationMode, class_1306 arm, class_4587 matrices, class_4597 vertexConsumers, int light) {
		// Only the entity's main arm (method_6068) draws cards; the other arm keeps the original
		// isEmpty result.
		if (instance.method_7909() instanceof WinningHandItem && arm == entity.method_6068()) {
			class_310 client = class_310.method_1551();
			class_918 itemRenderer = client.method_1480();

			WinningHandComponent winningHandComponent = WinWeaponsEntityComponents.WINNING_HAND.get(entity);
			// With the joker flag set, all four card slots use the joker model instead of their
			// suit models.
			boolean joker = winningHandComponent.isJoker();

			class_1087 clubsModel = itemRenderer
				.method_4012()
				.method_3303()
				.getModel(joker ? WinWeaponsClient.JOKER_MODEL : WinWeaponsClient.CLUBS_MODEL);
			class_1087 heartsModel = itemRenderer
				.method_4012()
				.method_3303()
				.getModel(joker ? WinWeaponsClient.JOKER_MODEL : WinWeaponsClient.HEARTS_MODEL);
			class_1087 diamondsModel = itemRenderer
				.method_4012()
				.method_3303()
				.getModel(joker ? WinWeaponsClient.JOKER_MODEL : WinWeaponsClient.DIAMONDS_MODEL);
			class_1087 spadesModel = itemRenderer
				.method_4012()
				.method_3303()
				.getModel(joker ? WinWeaponsClient.JOKER_MODEL : WinWeaponsClient.SPADES_MODEL);

			// This outer push pairs with the pop before the return, so the base transform applied
			// below never leaks into later rendering.
			matrices.method_22903();
			float tickDelta = class_310.method_1551().method_60646().method_60637(false);
			// Age plus the partial tick gives smooth bobbing between ticks; clubs uses phase 0,
			// and the later cards add 90, 150 and 270 so no two bob in step.
			double floatOffset = WinWeaponsUtil.getFloatOffset(entity.field_6012 + tickDelta);

			// Shared base for all cards: a shift of 0.25 on x, a scale to 75%, then 90° and 180°
			// rotations about two axes.
			matrices.method_46416(0.25F, 0.0F, 0.0F);
			matrices.method_22905(0.75F, 0.75F, 0.75F);
			matrices.method_22907(class_7833.field_40713.rotationDegrees(90.0F));
			matrices.method_22907(class_7833.field_40715.rotationDegrees(180.0F));

			// A suit's card is drawn only while its cooldown is exactly 0, so a suit on cooldown
			// vanishes from the ring.
			if (winningHandComponent.getSuitCooldown("clubs") == 0) {
				// Each card has its own push/pop so its offset, tilt and bob don't pile onto the
				// next card.
				matrices.method_22903();
				// Clubs and diamonds sit at x = -0.5 and tilt +25°; hearts and spades sit at x =
				// 0.65, z = -0.20 and tilt -25°. The top row is at y = 0.75 and the lower row at y
				// = 0.5.
				matrices.method_46416(-0.5F, 0.75F, 0.0F);
				matrices.method_22907(class_7833.field_40716.rotationDegrees(25.0F));
				matrices.method_22904(floatOffset, floatOffset, 0.0);
				// The held stack is passed but the suit's baked model is drawn; the left pair uses
				// transformation mode field_4323 and the right pair field_4320.
				itemRenderer.method_23179(instance, class_811.field_4323, false, matrices, vertexConsumers, light, class_4608.field_21444, clubsModel);
				matrices.method_22909();
			}

			if (winningHandComponent.getSuitCooldown("hearts") == 0) {
				matrices.method_22903();
				matrices.method_46416(0.65F, 0.75F, -0.20F);
				matrices.method_22907(class_7833.field_40716.rotationDegrees(-25.0F));
				floatOffset = WinWeaponsUtil.getFloatOffset(entity.field_6012 + tickDelta + 90.0f);
				matrices.method_22904(floatOffset, floatOffset, 0.0);
				itemRenderer.method_23179(instance, class_811.field_4320, false, matrices, vertexConsumers, light, class_4608.field_21444, heartsModel);
				matrices.method_22909();
			}

			if (winningHandComponent.getSuitCooldown("diamonds") == 0) {
				matrices.method_22903();
				matrices.method_46416(-0.5F, 0.5F, 0.0F);
				matrices.method_22907(class_7833.field_40716.rotationDegrees(25.0F));
				floatOffset = WinWeaponsUtil.getFloatOffset(entity.field_6012 + tickDelta + 150.0f);
				matrices.method_22904(floatOffset, floatOffset, 0.0);
				itemRenderer.method_23179(instance, class_811.field_4323, false, matrices, vertexConsumers, light, class_4608.field_21444, diamondsModel);
				matrices.method_22909();
			}

			if (winningHandComponent.getSuitCooldown("spades") == 0) {
				matrices.method_22903();
				matrices.method_46416(0.65F, 0.5F, -0.20F);
				matrices.method_22907(class_7833.field_40716.rotationDegrees(-25.0F));
				floatOffset = WinWeaponsUtil.getFloatOffset(entity.field_6012 + tickDelta + 270.0f);
				matrices.method_22904(floatOffset, floatOffset, 0.0);
				itemRenderer.method_23179(instance, class_811.field_4320, false, matrices, vertexConsumers, light, class_4608.field_21444, spadesModel);
				matrices.method_22909();
			}

			matrices.method_22909();

			// Returning true makes the caller see an empty stack, so it takes its empty-stack
			// branch after the cards are drawn.
			return true;
		}
		return original.call(instance);
	}

	// If you are wielding a Winning Hand in the main hand, cancel rendering of the other arm
	// If you are wielding the DomainSwordItem in the main hand, cancel rendering of the other arm
	@Inject(method = "renderItem", at = @At("HEAD"), cancellable = true)
	private void winWeapons$cancelOffHandRendering(class_1309 entity, class_1799 stack, class_811 transformationMode, class_1306 arm, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
		// When the main-hand item is either type, the renderer is cancelled at HEAD for whichever
		// arm isn't the main arm, so nothing held on that side is drawn.
		if ((entity.method_6047().method_7909() instanceof WinningHandItem || entity.method_6047().method_7909() instanceof DomainSwordItem) && arm != entity.method_6068()) {
			ci.cancel();
		}
	}
}
