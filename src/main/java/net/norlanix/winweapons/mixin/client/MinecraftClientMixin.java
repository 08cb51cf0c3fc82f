/*
 * Forces hasOutline true for a living entity when the camera entity is a player whose DOMAIN
 * component has owner ticks above zero and the entity's own DOMAIN component has locked ticks
 * above zero. The player's own entity is excluded. In every other case the original result is
 * returned.
 */
package net.norlanix.winweapons.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.norlanix.winweapons.component.DomainComponent;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    @ModifyReturnValue(method = "hasOutline", at = @At("RETURN"))
    private boolean winWeapons$domainLockOutline(boolean original, class_1297 entity) {
        if (class_310.method_1551().method_1560() instanceof class_1657 playerEntity && entity instanceof class_1309 livingEntity) {
            DomainComponent domainOwnerComponent = WinWeaponsEntityComponents.DOMAIN.get(playerEntity);
            DomainComponent domainTargetComponent = WinWeaponsEntityComponents.DOMAIN.get(livingEntity);

            // All three checks must hold: the viewer owns an active domain, the target is locked,
            // and the target is not the viewer.
            if (domainOwnerComponent.getDomainOwnerTicks() > 0 && domainTargetComponent.getDomainLockedTicks() > 0 && playerEntity != livingEntity) {
                return true;
            }
        }

        return original;
    }
}
