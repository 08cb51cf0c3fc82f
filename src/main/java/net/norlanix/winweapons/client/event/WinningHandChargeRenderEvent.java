/*
 * Draws a column of four suit cards at the left edge of the HUD, showing each suit's cooldown
 * while the camera entity is a player holding a winning hand and carries the WINNING_HAND
 * component. Each frame it reads the per-suit cooldown from that component. Above 8 it draws a
 * filled card that shrinks as cooldown grows. At 8 or below, getCardID picks a flip frame or, once
 * the cooldown is over, the suit face. Blending is enabled only for the duration of the card
 * drawing and is disabled again afterwards.
 */
package net.norlanix.winweapons.client.event;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.WinWeaponsUtil;
import net.norlanix.winweapons.component.WinningHandComponent;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;

public class WinningHandChargeRenderEvent implements HudRenderCallback {
    private static final class_2960 CARD_EMPTY = WinWeapons.id("hud/card/card_empty");
    private static final class_2960 CARD_FULL = WinWeapons.id("hud/card/card_full");
    private static final class_2960 CARD_FLIP_0 = WinWeapons.id("hud/card/card_flip_0");
    private static final class_2960 CARD_FLIP_1 = WinWeapons.id("hud/card/card_flip_1");
    private static final class_2960 CARD_FLIP_2 = WinWeapons.id("hud/card/card_flip_2");
    private static final class_2960 CARD_FLIP_3 = WinWeapons.id("hud/card/card_flip_3");

    private static final class_2960 CARD_CLUBS = WinWeapons.id("hud/card/card_clubs");
    private static final class_2960 CARD_HEARTS = WinWeapons.id("hud/card/card_hearts");
    private static final class_2960 CARD_DIAMONDS = WinWeapons.id("hud/card/card_diamonds");
    private static final class_2960 CARD_SPADES = WinWeapons.id("hud/card/card_spades");

    @Override
    public void onHudRender(class_332 drawContext, class_9779 renderTickCounter) {
        if (class_310.method_1551().field_1690.field_1842) {
            return;
        }
        // The component is looked up on the camera entity, so spectating another player shows that
        // player's cooldowns.
        Optional<WinningHandComponent> winningHandComponent = WinWeaponsEntityComponents.WINNING_HAND.maybeGet(class_310.method_1551().method_1560());
        winningHandComponent.ifPresent(cardHolderComponent -> {
            class_1297 entity = class_310.method_1551().method_1560();
            if (entity instanceof class_1657 playerEntity && WinWeaponsUtil.getHeldWinningHand(playerEntity) != null) {
                RenderSystem.enableBlend();
                int x = 0;
                // The column starts 30 pixels above the vertical centre; four cards stepping 12
                // pixels each span 48 pixels.
                int y = (drawContext.method_51443() / 2) - 30;

                // Card indices 0..3 are turned into suit keys by WinWeaponsUtil.getCardSuitString
                // and match the clubs, hearts, diamonds and spades order used in getCardID.
                for (int card = 0; card < 4; card++) {
                    int cooldownProgress = winningHandComponent.get().getSuitCooldown(WinWeaponsUtil.getCardSuitString(card));
                    if (cooldownProgress > 8) {
                        drawContext.method_52706(CARD_EMPTY, x, y, 8, 11);
                        // The full overlay height is 11 / max(1, (cooldown - 12) / 11) cast to
                        // int: up to 23 it stays 11, at 34 it is 5, at 45 it is 3, so the card
                        // drains as cooldown rises.
                        drawContext.method_52708(CARD_FULL, 8, 11, 0, 0, x, y, 8, (int) (11 / Math.max(1f, ((cooldownProgress - 12) / 11f))));
                    } else {
                        drawContext.method_52706(this.getCardID(card, cardHolderComponent), x, y, 8, 11);
                    }

                    // Cards are 11 pixels tall, so a 12-pixel step leaves a 1-pixel gap between
                    // them.
                    y += 12;
                }

                RenderSystem.disableBlend();
            }
        });
    }

    /**
     * Maps a suit's cooldown to a sprite in two-step bands: 7-8 gives flip frame 0, 5-6 frame 1,
     * 3-4 frame 2, 1-2 frame 3. A cooldown of 0 or less shows the suit face, and an index outside
     * 0..3 gives the empty card.
     */
    private class_2960 getCardID(int suit, WinningHandComponent cardHolderComponent) {
        int cooldown = cardHolderComponent.getSuitCooldown(WinWeaponsUtil.getCardSuitString(suit));
        if (cooldown > 8) return CARD_FULL;
        if (cooldown > 6) return CARD_FLIP_0;
        if (cooldown > 4) return CARD_FLIP_1;
        if (cooldown > 2) return CARD_FLIP_2;
        if (cooldown > 0) return CARD_FLIP_3;
        return switch (suit) {
            case 0 -> CARD_CLUBS;
            case 1 -> CARD_HEARTS;
            case 2 -> CARD_DIAMONDS;
            case 3 -> CARD_SPADES;
            default -> CARD_EMPTY;
        };
    }
}
