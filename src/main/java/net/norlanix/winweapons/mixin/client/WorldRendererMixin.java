/*
 * Starts the domain sword charge sound from the world renderer's tick whenever
 * DomainSwordChargeSoundInstance.shouldPlay accepts the local player. The last started instance is
 * kept and checked to decide whether another is needed.
 */
package net.norlanix.winweapons.mixin.client;

import net.minecraft.class_1113;
import net.minecraft.class_310;
import net.minecraft.class_4599;
import net.minecraft.class_746;
import net.minecraft.class_761;
import net.norlanix.winweapons.sound.DomainSwordChargeSoundInstance;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public abstract class WorldRendererMixin {
    @Shadow
    @Final
    private class_310 field_4088;

    @Shadow
    @Final
    private class_4599 field_20951;

    /**
     * Last instance passed to method_4873. It is null until the first start and never cleared, so
     * later ticks keep testing it with method_4877.
     */
    @Unique
    class_1113 domainCharge;

    @Inject(method = "tick", at = @At("HEAD"))
    private void winWeapons$domainChargeSound(CallbackInfo ci) {
        final class_746 playerEntity = field_4088.field_1724;

        // Restart the charge loop once the previous instance has stopped playing
        if (playerEntity != null && DomainSwordChargeSoundInstance.shouldPlay(playerEntity) &&
                (domainCharge == null || !field_4088.method_1483().method_4877(domainCharge))) {
            // Stored before it is handed to method_4873, so the next tick's check sees this
            // instance rather than the old one.
            domainCharge = new DomainSwordChargeSoundInstance(playerEntity);
            field_4088.method_1483().method_4873(domainCharge);
        }
    }
}
