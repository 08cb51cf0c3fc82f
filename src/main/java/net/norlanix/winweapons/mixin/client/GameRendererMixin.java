/*
 * Shows a full-screen post effect while the viewed entity's domain lock timer is running and
 * removes it once the timer reaches zero. The entity's owner timer picks between two shader files,
 * and the check repeats after every renderer tick.
 */
package net.norlanix.winweapons.mixin.client;

import net.minecraft.class_279;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_757;
import net.norlanix.winweapons.component.DomainComponent;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public abstract class GameRendererMixin {
	@Shadow @Nullable class_279 field_4024;

	@Shadow @Final class_310 field_4015;

	@Shadow protected abstract void method_3168(class_2960 id);

	@Inject(method = "tick", at = @At(value = "TAIL"))
	private void winWeapons$shaders(CallbackInfo ci) {
		// No domain component on that entity means nothing is loaded or removed.
		if (WinWeaponsEntityComponents.DOMAIN.maybeGet(field_4015.method_1560()).isPresent()) {
			DomainComponent domainComponent = WinWeaponsEntityComponents.DOMAIN.maybeGet(field_4015.method_1560()).get();

			if (domainComponent.getDomainLockedTicks() > 0) {
				// A shader loads only when no post effect is active, so it isn't reloaded every
				// tick and never replaces another active effect; an owner-status change mid-lock
				// keeps the first shader.
				if (field_4024 == null) {
					if (domainComponent.getDomainOwnerTicks() == 0) {
						method_3168(class_2960.method_60656("shaders/post/domain.json"));
					} else {
						method_3168(class_2960.method_60656("shaders/post/domain_owner.json"));
					}
				}
			} else {
				if (field_4024 != null) {
					// Only the two domain shaders are closed; any other active post effect is left
					// in place.
					if (field_4024.method_1260().equals("minecraft:shaders/post/domain.json") || field_4024.method_1260().equals("minecraft:shaders/post/domain_owner.json")) {
						field_4024.close();
						field_4024 = null;
					}
				}
			}
		}
	}
}
