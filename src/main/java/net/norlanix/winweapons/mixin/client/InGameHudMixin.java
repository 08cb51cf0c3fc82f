/*
 * Adds HUD drawing for the winning-hand effects and the crystal pistol, and hides the experience
 * bar. It reads the camera entity's WINNING_HAND_EFFECTS component to draw up to four overlays
 * through the shadowed method_31977, each fading out over its last 50 ticks. While regen lock is
 * active it also swaps the heart container texture. Bullet sprites are stacked on the crosshair,
 * one per entry in the held crystal pistol's data. shouldRenderExperience is forced false while
 * the player's method_6030 stack holds a DomainSwordItem.
 */
package net.norlanix.winweapons.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.WinWeaponsUtil;
import net.norlanix.winweapons.component.WinningHandEffectComponent;
import net.norlanix.winweapons.init.WinWeaponsDataComponentTypes;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.item.DomainSwordItem;
import net.norlanix.winweapons.item.component.CrystalPistolDataComponent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class InGameHudMixin {
    /**
     * The four locked heart container sprites below are picked by getTexture from the hardcore and
     * blinking flags.
     */
    @Unique private final class_2960 fullTexture = WinWeapons.id("hud/heart/locked_container");
    @Unique private final class_2960 fullBlinkingTexture = WinWeapons.id("hud/heart/locked_container_blinking");
    @Unique private final class_2960 hardcoreFullTexture = WinWeapons.id("hud/heart/locked_container_hardcore");
    @Unique private final class_2960 hardcoreFullBlinkingTexture = WinWeapons.id("hud/heart/locked_container_hardcore_blinking");

    @Unique private static final class_2960 FRAGILITY_OVERLAY = WinWeapons.id("textures/misc/fragility_overlay.png");
    @Unique private static final class_2960 REGEN_LOCK_OVERLAY = WinWeapons.id("textures/misc/regen_lock_overlay.png");
    @Unique private static final class_2960 CONFUSION_OVERLAY = WinWeapons.id("textures/misc/confusion_overlay.png");
    @Unique private static final class_2960 TETHERED_OVERLAY = WinWeapons.id("textures/misc/tethered_overlay.png");

    /**
     * Bullet sprites indexed 0 to 5, picked by getBulletCrosshairId.
     */
    @Unique private static final class_2960 BULLET_CROSSHAIR_0 = WinWeapons.id("hud/crosshair/bullet_crosshair_0");
    @Unique private static final class_2960 BULLET_CROSSHAIR_1 = WinWeapons.id("hud/crosshair/bullet_crosshair_1");
    @Unique private static final class_2960 BULLET_CROSSHAIR_2 = WinWeapons.id("hud/crosshair/bullet_crosshair_2");
    @Unique private static final class_2960 BULLET_CROSSHAIR_3 = WinWeapons.id("hud/crosshair/bullet_crosshair_3");
    @Unique private static final class_2960 BULLET_CROSSHAIR_4 = WinWeapons.id("hud/crosshair/bullet_crosshair_4");
    @Unique private static final class_2960 BULLET_CROSSHAIR_5 = WinWeapons.id("hud/crosshair/bullet_crosshair_5");
    /**
     * Only draws of this sprite id get bullet sprites stacked on them; other drawGuiTexture calls
     * in renderCrosshair pass through unchanged.
     */
    @Unique private static final class_2960 CROSSHAIR_TEXTURE = class_2960.method_60656("hud/crosshair");

    @Shadow protected abstract void method_31977(class_332 context, class_2960 texture, float opacity);
    @Shadow @Final private class_310 field_2035;

    /**
     * Runs just before the getFrozenTicks call in renderMiscOverlays. If the camera entity has no
     * effects component, nothing is drawn.
     */
    @Inject(method = "renderMiscOverlays", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/network/ClientPlayerEntity;getFrozenTicks()I"))
    private void winWeapons$renderWinningHandOverlays(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.maybeGet(class_310.method_1551().method_1560()).ifPresent(winningHandEffectComponent -> {
            int fragility = winningHandEffectComponent.getFragilityTicks();
            if (fragility > 0) {
                // Opacity is full above 50 ticks and linear below: 25 ticks gives 0.5, 1 tick
                // gives 0.02. The overlays are drawn in the order fragility, confusion, tethered,
                // regen lock, so later ones land on top.
                float opacity = fragility > 50 ? 1F : (float) fragility / 50;
                method_31977(context, FRAGILITY_OVERLAY, opacity);
            }
            int confusion = winningHandEffectComponent.getConfusionTicks();
            if (confusion > 0) {
                float opacity = confusion > 50 ? 1F : (float) confusion / 50;
                method_31977(context, CONFUSION_OVERLAY, opacity);
            }
            int tethered = winningHandEffectComponent.getTetheredTicks();
            if (tethered > 0) {
                float opacity = tethered > 50 ? 1F : (float) tethered / 50;
                method_31977(context, TETHERED_OVERLAY, opacity);
            }
            int regenLock = winningHandEffectComponent.getRegenLockTicks();
            if (regenLock > 0) {
                float opacity = regenLock > 50 ? 1F : (float) regenLock / 50;
                method_31977(context, REGEN_LOCK_OVERLAY, opacity);
            }
        });
    }

    @WrapOperation(method = "drawHeart", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawGuiTexture(Lnet/minecraft/util/Identifier;IIII)V"))
    private void winWeapons$heartOverlay(class_332 instance, class_2960 texture, int x, int y, int width, int height, Operation<Void> original, class_332 context, class_329.class_6411 type, int originalX, int originalY, boolean hardcore, boolean blinking, boolean half) {
        // Only hearts of type field_33944 are swapped; every other heart type draws its own
        // texture.
        if (type == class_329.class_6411.field_33944 && WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.maybeGet(class_310.method_1551().method_1560()).isPresent()) {
            WinningHandEffectComponent winningHandEffectComponent = WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.maybeGet(class_310.method_1551().method_1560()).get();
            if (winningHandEffectComponent.getRegenLockTicks() > 0) {
                // draw the locked heart container instead
                original.call(instance, getTexture(hardcore, blinking), x, y, width, height);
                return;
            }
        }
        original.call(instance, texture, x, y, width, height);
    }

    @WrapOperation(method = "renderCrosshair", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawGuiTexture(Lnet/minecraft/util/Identifier;IIII)V"))
    private void winWeapons$pistolCrosshairIndicator(class_332 instance, class_2960 texture, int x, int y, int width, int height, Operation<Void> original) {
        // The vanilla sprite is drawn first so the bullet sprites layer over it.
        original.call(instance, texture, x, y, width, height);

        // The camera entity must be a player, and the sprite must be the plain crosshair.
        if (texture.equals(CROSSHAIR_TEXTURE) && class_310.method_1551().method_1560() instanceof class_1657 playerEntity) {
            class_1799 pistolStack = WinWeaponsUtil.getHeldCrystalPistol(playerEntity);
            if (pistolStack != null) {
                CrystalPistolDataComponent crystalPistolData = pistolStack.method_57824(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA);

                if (crystalPistolData != null) {
                    // One sprite per index from 0 to size() - 1. Size 3 draws sprites _0, _1 and
                    // _2, size 0 draws none, and indices above 5 reuse _0.
                    for (int shots = 0; shots < crystalPistolData.size(); shots++) {
                        original.call(instance, getBulletCrosshairId(shots), x, y, width, height);
                    }
                }
            }
        }
    }

    @ModifyReturnValue(method = "shouldRenderExperience", at = @At("RETURN"))
    private boolean winWeapons$cancelExperienceBarRender(boolean original) {
        // The field_1724 null check keeps this from running when there is no client player;
        // otherwise the vanilla result stands.
        if (this.field_2035.field_1724 != null && this.field_2035.field_1724.method_6030().method_7909() instanceof DomainSwordItem) {
            return false;
        }
        return original;
    }

    @Unique
    private class_2960 getTexture(boolean hardcore, boolean blinking) {
        // Non-hardcore hearts use the plain pair; hardcore hearts use the hardcore pair. The
        // blinking flag picks within each pair.
        if (!hardcore) {
            return blinking ? fullBlinkingTexture : fullTexture;
        }
        return blinking ? hardcoreFullBlinkingTexture : hardcoreFullTexture;
    }

    @Unique
    private class_2960 getBulletCrosshairId(int id) {
        class_2960 bulletCrosshair;
        // Index 0 and any index outside 1 to 5 map to BULLET_CROSSHAIR_0.
        switch (id) {
            case 1 -> bulletCrosshair = BULLET_CROSSHAIR_1;
            case 2 -> bulletCrosshair = BULLET_CROSSHAIR_2;
            case 3 -> bulletCrosshair = BULLET_CROSSHAIR_3;
            case 4 -> bulletCrosshair = BULLET_CROSSHAIR_4;
            case 5 -> bulletCrosshair = BULLET_CROSSHAIR_5;
            default -> bulletCrosshair = BULLET_CROSSHAIR_0;
        }
        return bulletCrosshair;
    }
}
