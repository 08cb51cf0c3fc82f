/*
 * Runs one Winning Hand throw end to end in a started session: the player at x 100.5 faces a
 * zombie 5 blocks along z, with a 3 by 4 wall of blocks at z 9 behind it in both the server and
 * client worlds. The test uses and releases the item, finds the card near the mob, and checks
 * cooldown, statistic, item cooldown and sound. It then ticks until the card sticks and checks the
 * mob's health and suit timer on the server copy, on the client copy and after a save and load.
 * Finally it ticks until the card is removed and counts the client particles spawned at its spot.
 */
package net.norlanix.winweapons;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.stream.DoubleStream;

import com.mojang.authlib.GameProfile;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_638;
import net.minecraft.client.main.Main;
import net.norlanix.winweapons.component.WinningHandComponent;
import net.norlanix.winweapons.component.WinningHandEffectComponent;
import net.norlanix.winweapons.entity.WinningCardEntity;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsItems;
import net.norlanix.winweapons.init.WinWeaponsSounds;
import org.junit.jupiter.api.Test;

/** The Winning Hand from the start: throw a card at a mob five blocks ahead, let it land, read what happened. */
class WinningHandJobTest {
    @Test
    void aThrownCardHitsTheMobLandsAndBurstsOnTheClient() {
        Main.Session session = Main.start();
        // Server and client players share the same position and look angles, and the server player
        // starts with no velocity.
        session.player().method_5808(100.5, 0, 0, 0, 0);
        session.player().method_18800(0, 0, 0);
        session.clientPlayer().method_5808(100.5, 0, 0, 0, 0);
        session.give(class_1268.field_5808, new class_1799(WinWeaponsItems.WINNING_HAND));
        class_1642 mob = class_1299.ZOMBIE.method_5883(session.world());
        mob.method_23327(100.5, 0, 5);
        session.world().method_8649(mob);
        for (class_1937 world : List.of(session.world(), session.clientWorld())) { // the client knows the server's blocks
            // Blocks at x 99 to 101 and y 0 to 3 on z 9: twelve per world.
            for (int x = 99; x < 102; x++) for (int y = 0; y < 4; y++) world.method_8501(new class_2338(x, y, 9), class_2246.field_10340.method_9564());
        }
        WinningHandComponent hand = WinWeaponsEntityComponents.WINNING_HAND.get(session.player());

        session.use(class_1268.field_5808);
        for (int i = 0; i < 20; i++) session.tick(); // held a full second: the card still goes on release
        session.release();
        // Searches the mob's box grown by 20; getFirst assumes the throw produced at least one
        // card.
        WinningCardEntity card = session.world().method_18467(WinningCardEntity.class, mob.method_5829().method_1014(20)).getFirst();
        String suit = WinWeaponsUtil.getCardSuitString(card.getCardSuit());
        // The thrown card's suit has a cooldown of exactly 140 right after release.
        assertEquals(140, hand.getSuitCooldown(suit));
        assertEquals(1, session.player().getStat(class_3468.field_15372.method_14956(WinWeaponsItems.WINNING_HAND)));
        assertTrue(session.player().method_7357().method_7904(WinWeaponsItems.WINNING_HAND));
        assertTrue(session.world().sounds.stream().anyMatch(s -> s.sound() == WinWeaponsSounds.WINNING_HAND_THROW));

        // At most 10 ticks for the card to reach field_7588.
        for (int i = 0; i < 10 && !card.field_7588; i++) session.tick();
        assertTrue(card.field_7588 && card.method_23321() > 8.9 && card.method_23321() < 9, "the card lands on the wall behind the mob, in front of its face");
        // The zombie is left at 6 health after the hit.
        assertEquals(6, mob.method_6032(), 1.0E-6);
        int[] timers = timers(mob);
        // The timer at the card's suit index must be running, which ties getCardSuit's values to
        // the order timers() builds.
        assertTrue(timers[card.getCardSuit()] > 0, suit);
        assertTrue(timers(session.clientWorld().method_8469(mob.method_5628()))[card.getCardSuit()] > 0, "the timer is synced to the client copy");

        class_1642 loaded = class_1299.ZOMBIE.method_5883(session.world());
        // A fresh zombie reads what method_5647 wrote, so the comparison covers the saved data
        // only.
        loaded.method_5651(mob.method_5647(new class_2487()));
        assertArrayEquals(timers, timers(loaded), "the timers are saved and loaded with the mob");
        // A new player with a random UUID reads the original player's saved data.
        class_3222 reloaded = new class_3222(session.server(), session.world(), new GameProfile(UUID.randomUUID(), "Reloaded"), 0);
        reloaded.method_5651(session.player().method_5647(new class_2487()));
        // Read again because ticks have passed since the 140 checked above.
        int cooldown = hand.getSuitCooldown(suit);
        assertEquals(cooldown, WinWeaponsEntityComponents.WINNING_HAND.get(reloaded).getSuitCooldown(suit), "and the suit cooldown with the player");

        // before holds the list size at the start of the last tick, so the sublist below holds
        // only the particles added during the removal tick.
        List<class_638.AddedParticle> added = session.clientWorld().addedParticles;
        int ticks = 0, before = 0;
        // Stops when the card leaves the world or after 70 ticks; 61 means it was removed during
        // the 61st tick.
        for (; ticks < 70 && session.world().getEntities().contains(card); ticks++) {
            before = added.size();
            session.tick();
        }
        assertEquals(61, ticks, "gone once it has lain in the wall more than 60 ticks");
        // 61 ticks take exactly 61 off the cooldown read before the loop.
        assertEquals(cooldown - 61, hand.getSuitCooldown(suit), "cooldowns count down every tick");
        class_243 at = card.method_19538();
        // Position must match exactly, and each velocity component must lie in [-0.25, 0.25).
        assertEquals(7, added.subList(before, added.size()).stream().filter(p -> p.x() == at.field_1352 && p.y() == at.field_1351 && p.z() == at.field_1350
                && DoubleStream.of(p.velocityX(), p.velocityY(), p.velocityZ()).allMatch(v -> v >= -0.25 && v < 0.25)).count(),
                "at its removal the client shows the burst of 7 shimmers at the card");
    }

    /**
     * Order is fragility, regen lock, confusion, tether, so a suit index picks its timer.
     */
    private static int[] timers(class_1297 entity) {
        WinningHandEffectComponent effects = WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.get(entity);
        return new int[] {effects.getFragilityTicks(), effects.getRegenLockTicks(), effects.getConfusionTicks(), effects.getTetheredTicks()};
    }
}
