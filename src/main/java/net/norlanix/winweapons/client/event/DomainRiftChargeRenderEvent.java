/*
 * Draws a charge bar centred near the bottom of the HUD while the camera entity is a player
 * actively using a DomainSwordItem. The bar fills with the item's use time, up to 60 ticks, and
 * nothing is drawn while the HUD is hidden or the use time is zero.
 */
package net.norlanix.winweapons.client.event;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.item.DomainSwordItem;

public class DomainRiftChargeRenderEvent implements HudRenderCallback {
    private static final class_2960 BACKGROUND_TEXTURE = WinWeapons.id("hud/domain_rift_bar_background");
    private static final class_2960 PROGRESS_TEXTURE = WinWeapons.id("hud/domain_rift_bar_progress");

    @Override
    public void onHudRender(class_332 drawContext, class_9779 renderTickCounter) {
        if (class_310.method_1551().field_1690.field_1842) {
            return;
        }
        if (class_310.method_1551().field_1719 instanceof class_1657 playerEntity && playerEntity.method_6030().method_7909() instanceof DomainSwordItem) {
            // Clamping to 0..60 keeps the progress width below from ever exceeding the 180-pixel
            // background.
            int chargeProgress = Math.clamp(playerEntity.method_6048(), 0, 60);
            if (chargeProgress <= 0) return;
            int x = drawContext.method_51421() / 2 - 90;
            int y = drawContext.method_51443() - 39;

            drawContext.method_52706(BACKGROUND_TEXTURE, x, y, 180, 20);
            // Only the left part of the progress sprite is drawn: its width is 180 * progress / 60
            // in integer math, so 30 ticks gives 90 pixels.
            drawContext.method_52708(PROGRESS_TEXTURE, 180, 20, 0, 0, x, y, 180 * chargeProgress / 60, 20);
        }
    }
}
