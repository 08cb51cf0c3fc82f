/*
 * Pins down the Winning Hand's rules. It covers the random suit draw against per-suit cooldowns,
 * the primed joker, damage by target kind, the four status timers each suit sets, and the card's
 * hit limit. Cards are built directly with a suit index, where 4 is the joker, and their
 * entity-hit handler is called on spawned targets, so damage and timers are read without any
 * flight. The hand component of the session player is shared state: the first test resets every
 * suit cooldown to 0 at its end.
 */
package net.norlanix.winweapons.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1493;
import net.minecraft.class_1799;
import net.minecraft.class_2668;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.client.main.Main;
import net.norlanix.winweapons.WinWeaponsUtil;
import net.norlanix.winweapons.component.WinningHandComponent;
import net.norlanix.winweapons.component.WinningHandEffectComponent;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsItems;
import org.junit.jupiter.api.Test;

/** The rules the card throw and the card hit rest on. */
class WinningCardRulesTest {
    private final Main.Session session = Main.start();
    private final class_3218 world = session.world();

    private <T extends class_1309> T spawn(class_1299<T> type) {
        T entity = type.method_5883(world);
        world.method_8649(entity);
        return entity;
    }

    /**
     * Builds a card thrown by the session player with the given suit index, without spawning it.
     */
    private WinningCardEntity card(int suit) {
        return new WinningCardEntity(world, session.player(), new class_1799(WinWeaponsItems.WINNING_HAND), suit);
    }

    /** Health lost to one card of the suit. */
    private float hit(int suit, class_1309 target) {
        float before = target.method_6032();
        card(suit).method_7454(new class_3966(target));
        return before - target.method_6032();
    }

    /**
     * Timers are returned in a fixed order, fragility, regen lock, confusion, tethered, and the
     * expected rows below follow that order.
     */
    private static int[] timers(class_1309 entity) {
        WinningHandEffectComponent e = WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.get(entity);
        return new int[] {e.getFragilityTicks(), e.getRegenLockTicks(), e.getConfusionTicks(), e.getTetheredTicks()};
    }

    @Test
    void theRandomSuitSkipsSuitsOnCooldownAndAPrimedJokerIsSpent() {
        WinningHandComponent hand = WinWeaponsEntityComponents.WINNING_HAND.get(session.player());
        // With three suits on cooldown, every one of 20 draws must return the free suit.
        for (String suit : new String[] {"clubs", "hearts", "spades"}) hand.setSuitCooldown(suit, 50);
        hand.setSuitCooldown("diamonds", 0);
        for (int i = 0; i < 20; i++) assertEquals("diamonds", WinWeaponsUtil.getRandomCardSuit(true, session.player()));
        hand.setSuitCooldown("diamonds", 1);
        // Once the last free suit is on cooldown too, the draw returns an empty string.
        assertEquals("", WinWeaponsUtil.getRandomCardSuit(true, session.player()));

        hand.setSuitCooldown("diamonds", 0);
        hand.setJoker(true);
        session.player().method_59922().method_43052(1);
        session.give(class_1268.field_5808, new class_1799(WinWeaponsItems.WINNING_HAND));
        // Only diamonds can be drawn, so the primed joker throw both spends the joker and puts
        // diamonds on its 140-tick cooldown.
        session.use(class_1268.field_5808);
        session.release();
        assertFalse(hand.isJoker());
        assertTrue(world.getEntities().stream().anyMatch(e -> e instanceof WinningCardEntity c && c.getCardSuit() == 4));
        assertEquals(140, hand.getSuitCooldown("diamonds"), "the joker still spends the drawn suit");
        for (String suit : new String[] {"clubs", "hearts", "diamonds", "spades"}) hand.setSuitCooldown(suit, 0);
    }

    @Test
    void damageDependsOnTheTargetAndTheJokerAndIsRoundedUp() {
        // 3 × 4.5 = 13.5 is rounded up to 14.
        assertEquals(14, hit(0, spawn(class_1299.ZOMBIE)), "3 x 4.5 = 13.5, rounded up");
        assertEquals(9, hit(0, spawn(class_1299.WITHER)), "bosses take 3 x 3");
        // The joker's 13.5 applies even to a boss, so it also rounds up to 14.
        assertEquals(14, hit(4, spawn(class_1299.WITHER)), "the joker's 13.5 on a boss");
        class_1493 pet = spawn(class_1299.WOLF);
        pet.method_6170(session.player());
        assertEquals(3, hit(0, pet), "owned pets take the base 3");
        class_3222 other = new class_3222(world.method_8503(), world, new GameProfile(UUID.randomUUID(), "Other"), 0);
        world.method_8649(other);
        assertEquals(3, hit(0, other), "players take the base 3");
        // A packet of that type and reason must appear among those sent to the thrower's
        // connection.
        assertTrue(session.player().field_13987.sent.stream().anyMatch(p -> p instanceof class_2668 packet && packet.reason() == class_2668.field_25651));
    }

    @Test
    void eachSuitSetsItsTimerTheJokerAllFourAndTheCardStopsAfter17Hits() {
        // Rows follow suits 0 to 4: each of the first four suits sets one timer, and the joker row
        // sets all four at once.
        int[][] expected = {{420, 0, 0, 0}, {0, 340, 0, 0}, {0, 0, 280, 0}, {0, 0, 0, 220}, {420, 340, 280, 220}};
        for (int suit = 0; suit <= 4; suit++) {
            class_1309 mob = spawn(class_1299.WITHER);
            hit(suit, mob);
            assertArrayEquals(expected[suit], timers(mob), "suit " + suit);
        }

        WinningCardEntity card = card(1);
        // The same card survives 17 hits on fresh zombies. The 18th hit discards it and leaves
        // that zombie at its full 20.
        for (int i = 0; i < 17; i++) card.method_7454(new class_3966(spawn(class_1299.ZOMBIE)));
        assertFalse(card.method_31481());
        class_1309 eighteenth = spawn(class_1299.ZOMBIE);
        card.method_7454(new class_3966(eighteenth));
        assertTrue(card.method_31481());
        assertEquals(20, eighteenth.method_6032());
    }
}
