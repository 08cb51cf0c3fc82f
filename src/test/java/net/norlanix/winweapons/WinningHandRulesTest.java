/*
 * Unit-tests WinWeaponsUtil's conversions between suit names and indices and
 * WinningHandComponent's cooldown rules without starting a session, building a bare server, world
 * and anonymous player subclass directly. Cooldown cases set all four suits to 30 and then lower
 * them through regenerateCooldown.
 */
package net.norlanix.winweapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;
import net.norlanix.winweapons.component.WinningHandComponent;
import org.junit.jupiter.api.Test;

class WinningHandRulesTest {
    @Test
    void suitNamesAndIndicesMapBothWays() {
        // Indices 0 to 4 all round-trip, so five names are known here.
        for (int suit = 0; suit <= 4; suit++) {
            assertEquals(suit, WinWeaponsUtil.getCardSuit(WinWeaponsUtil.getCardSuitString(suit)));
        }
        // Only exact names map; the singular "club" gives -1 here, unlike the /cardeffect
        // argument.
        assertEquals(-1, WinWeaponsUtil.getCardSuit("club"));
        // One past the last index gives the empty string.
        assertEquals("", WinWeaponsUtil.getCardSuitString(5));
    }

    @Test
    void cooldownsCountOnlyAnExactZeroAsReady() {
        class_1657 player = new class_1657(new class_3218(new MinecraftServer()), new GameProfile(UUID.randomUUID(), "p")) { };
        WinningHandComponent hand = new WinningHandComponent(player);
        for (String suit : new String[] {"clubs", "hearts", "diamonds", "spades"}) hand.setSuitCooldown(suit, 30);
        // All four suits at 30 means none is ready.
        assertFalse(hand.hasAvailableSuit());

        // 30 minus 50 clamps to 0, which alone makes a suit ready.
        hand.regenerateCooldown("hearts", 50);
        assertEquals(0, hand.getSuitCooldown("hearts"), "never below 0");
        assertTrue(hand.hasAvailableSuit());
        // joker lowers each suit by 10, so clubs goes from 30 to 20, while joker itself has no
        // cooldown slot and reports -1.
        hand.regenerateCooldown("joker", 10);
        assertEquals(20, hand.getSuitCooldown("clubs"), "the joker lowers every suit");
        assertEquals(-1, hand.getSuitCooldown("joker"));
    }
}
