/*
 * Tests how the timers of WinningHandEffectComponent change what happens to zombies in a started
 * world, and how /cardeffect parses its argument and checks its source. Each test builds its
 * session through field initializers, and mob(z) spawns a zombie at x -50 on the given z so the
 * cases share one world. Timers are set directly on the component and the effect is read back
 * through heals, fall damage, knockback, hits and session ticks. Each case compares an affected
 * mob with a plain one given the same call.
 */
package net.norlanix.winweapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.client.main.Main;
import net.norlanix.winweapons.component.WinningHandEffectComponent;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import org.junit.jupiter.api.Test;

/** The suit effects on their target (LivingEntityMixin) and /cardeffect. */
class SuitEffectsTest {
    /**
     * JUnit creates a new instance per test method by default, so each test starts its own
     * session.
     */
    private final Main.Session session = Main.start();
    private final class_3218 world = session.world();
    /**
     * A damage source built from the "generic" key of field_42534, with null as the second
     * argument.
     */
    private final class_1282 generic = world.method_48963().method_48796(class_5321.method_29179(class_7924.field_42534, class_2960.method_60656("generic")), null);

    /**
     * Positioned before method_8649 adds it, so it enters the world at x -50.
     */
    private class_1309 mob(double z) {
        class_1309 mob = class_1299.ZOMBIE.method_5883(world);
        mob.method_23327(-50, 0, z);
        world.method_8649(mob);
        return mob;
    }

    private static WinningHandEffectComponent effects(class_1309 entity) {
        return WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.get(entity);
    }

    @Test
    void heartsLockHealingAndClubsRaiseFallDamageAndKnockback() {
        // With one tick of regen lock, the 5 added to health 10 is dropped: the locked mob stays
        // at 10 while the free one reaches 15.
        class_1309 locked = mob(0), free = mob(0);
        locked.method_6033(10);
        free.method_6033(10);
        effects(locked).setRegenLockTicks(1);
        locked.method_6025(5);
        free.method_6025(5);
        assertEquals(10, locked.method_6032());
        assertEquals(15, free.method_6032());

        class_1309 fragile = mob(0), plain = mob(0);
        effects(fragile).setFragilityTicks(1);
        // Both start at 20 health, so the assertions read the damage taken as 20 minus the health
        // left: 14 with fragility, 10 without.
        fragile.method_5747(13, 1, generic);
        plain.method_5747(13, 1, generic);
        assertEquals(20 - 14, fragile.method_6032(), "ceil(10 x 1.35)");
        assertEquals(20 - 10, plain.method_6032());

        class_1309 pushed = mob(0), normal = mob(0);
        effects(pushed).setFragilityTicks(1);
        // Same knockback for both; only the pushed mob's x velocity is multiplied.
        pushed.method_6005(1.0, 1.0, 0.0);
        normal.method_6005(1.0, 1.0, 0.0);
        assertEquals(-5.0, pushed.method_18798().field_1352, 1.0E-9, "resistance 0 x 0.25 - 4 makes the strength 5x");
        assertEquals(-1.0, normal.method_18798().field_1352, 1.0E-9);
    }

    @Test
    void hitsShortenConfusionAndTheTetherPullsHoldsAndEndsAtFourteenDamage() {
        class_1309 confused = mob(0), almost = mob(0);
        effects(confused).setConfusionTicks(30);
        effects(almost).setConfusionTicks(10);
        // One hit of 1 damage cuts confusion by 25: 30 drops to 5, and 10 stops at 0 instead of
        // going to -15.
        confused.method_5643(generic, 1);
        almost.method_5643(generic, 1);
        assertEquals(5, effects(confused).getConfusionTicks());
        assertEquals(0, effects(almost).getConfusionTicks());

        class_1309 anchor = mob(4), tethered = mob(0);
        // The anchor sits 2 above and 4 ahead along z of the tethered mob.
        anchor.method_23327(-50, 66, 4);
        tethered.method_23327(-50, 64, 0);
        effects(tethered).setTetherPointId(anchor.method_5628());
        effects(tethered).setTetheredTicks(220);
        // An x velocity of 1 is set so the tick shows that tether handling leaves it unchanged.
        tethered.method_18800(1, 0, 0);
        session.tick();
        assertEquals(-50, tethered.method_23317(), 1.0E-9, "tickMovement is skipped");
        assertEquals(64 + 2 * 0.015, tethered.method_23318(), 1.0E-9, "shifted by its height below the tether entity, not by the world height");
        assertEquals(1.0, tethered.method_18798().field_1352, 1.0E-9);
        assertEquals(0.2 * 0.2 * 0.4, tethered.method_18798().field_1350, 1.0E-9, "pulled toward the tether entity 4 ahead and 2 up, 20 away squared");

        // 14 damage fills the tethered damage counter to its limit, and the next tick ends the
        // tether from its remaining ticks to 0.
        tethered.method_5643(generic, 14);
        assertEquals(14, effects(tethered).getTetheredDamageCounter());
        session.tick();
        assertEquals(0, effects(tethered).getTetheredTicks());
    }

    @Test
    void cardEffectTakesSingularNamesAnyCaseAndChecksItsSource() throws CommandSyntaxException {
        // The suit is matched in any case and in singular form, and spade sets 220 tether ticks on
        // the player.
        assertEquals("Applied effects of the spade card", session.chat("/cardeffect Spade").getFirst().getString());
        assertEquals(220, effects(session.player()).getTetheredTicks());
        assertEquals("Applied effects of the joker card", session.chat("/cardeffect JOKER").getFirst().getString());
        assertEquals(420, effects(session.player()).getFragilityTicks());
        // An unknown name replies with a message rather than throwing, while suggestions list the
        // four plural suit names in alphabetical order.
        assertEquals("Unknown suit", session.chat("/cardeffect nope").getFirst().getString());
        assertEquals(List.of("clubs", "diamonds", "hearts", "spades"), session.suggest("cardeffect "));

        var dispatcher = world.method_8503().method_3734().method_9235();
        // The same command throws for a player source at permission level 0 and returns 0 for a
        // source with a null entity at level 4.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("cardeffect clubs", new class_2168(session.player(), 0, world.method_8503())));
        assertEquals(0, dispatcher.execute("cardeffect clubs", new class_2168(null, 4, world.method_8503())));
        // Clears the 220 tether ticks the spade call above gave the player.
        effects(session.player()).setTetheredTicks(0);
    }
}
