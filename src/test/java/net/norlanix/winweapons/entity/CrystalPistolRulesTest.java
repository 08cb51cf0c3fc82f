/*
 * Pins down the Crystal Pistol's rules. Loading from a clicked slot is checked against the chamber
 * and reload times stamped in the item's data component and the player's age. Firing, the bullet's
 * direct hits and burst, its discard countdown, and the reload that runs from the stack's per-tick
 * update are each checked in turn. The pistol helper builds that component from DEFAULT with
 * chosen rounds and times and puts the stack in the main hand, replacing whatever was there, and
 * tests read the component back from the same stack. Times are given as absolute player ages, so
 * each test sets the player's age before building a pistol.
 */
package net.norlanix.winweapons.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.client.main.Main;
import net.norlanix.winweapons.init.WinWeaponsDataComponentTypes;
import net.norlanix.winweapons.init.WinWeaponsItems;
import net.norlanix.winweapons.item.component.CrystalPistolDataComponent;
import org.junit.jupiter.api.Test;

/** The rules the pistol's loading, firing, reloading and bullets rest on. */
class CrystalPistolRulesTest {
    private final Main.Session session = Main.start();
    private final class_3218 world = session.world();
    private final class_3222 player = session.player();

    /**
     * Rounds are added in argument order before the three times are set, and the returned stack is
     * the one given to the main hand. Later checks read it through data.
     */
    private class_1799 pistol(int chamberTime, int reloadTime, int queuedAmmo, class_1792... rounds) {
        CrystalPistolDataComponent.Builder builder = new CrystalPistolDataComponent.Builder(CrystalPistolDataComponent.DEFAULT);
        for (class_1792 round : rounds) builder.add(new class_1799(round));
        builder.setChamberTime(chamberTime);
        builder.setReloadTime(reloadTime);
        builder.setQueuedAmmo(queuedAmmo);
        class_1799 pistol = new class_1799(WinWeaponsItems.CRYSTAL_PISTOL);
        pistol.method_57379(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA, builder.build());
        session.give(class_1268.field_5808, pistol);
        return pistol;
    }

    private static CrystalPistolDataComponent data(class_1799 pistol) {
        return pistol.method_57824(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA);
    }

    /**
     * Maximum and current health are both raised to 100, so heavy hits do not kill the zombie and
     * the expected values can start from 100.
     */
    private class_1309 mob(double x, double z) {
        class_1309 mob = class_1299.ZOMBIE.method_5883(world);
        mob.method_5996(net.minecraft.class_5134.field_23716).method_6192(100);
        mob.method_6033(100);
        mob.method_23327(x, 0, z);
        world.method_8649(mob);
        return mob;
    }

    @Test
    void loadingWaitsForTheChamberAndReloadDelaysAndStopsAtSix() {
        // The player's age is fixed at 1000 so the stamped times below translate to exact gaps.
        player.field_6012 = 1000;
        player.method_31548().field_7545 = 0;
        // A chamber time of 981 means 19 ticks have passed, and loading is refused.
        pistol(981, 0, 0);
        assertFalse(session.clickSlot(0, new class_1799(class_1802.field_27069)), "19 ticks after chambering");
        // A reload time of 991 means 9 ticks have passed, and loading is again refused.
        pistol(0, 991, 0);
        assertFalse(session.clickSlot(0, new class_1799(class_1802.field_27069)), "9 ticks after a reload");
        class_1792 c = class_1802.field_27069;
        // A magazine already holding six rounds accepts no more.
        pistol(0, 0, 0, c, c, c, c, c, c);
        assertFalse(session.clickSlot(0, new class_1799(c)), "six rounds");
        // Gaps of 20 and 10 ticks are enough. The clicked cursor stack is used up, and the round
        // must still land in slot 0 of the magazine.
        class_1799 pistol = pistol(980, 990, 0);
        class_1799 last = new class_1799(class_1802.field_27066);
        assertTrue(session.clickSlot(0, last));
        assertTrue(last.method_7960());
        assertTrue(data(pistol).get(0).method_31574(class_1802.field_27066), "the round is copied before the cursor's last item goes");
    }

    @Test
    void sneakingFiresAFullMagazineAndBulletsTakeTheirShardsFromTheRound() {
        class_1792 c = class_1802.field_27069;
        // The first loaded round differs from the other five, so the bullet it fires can be told
        // apart by its shard count of 14.
        class_1799 full = pistol(0, 0, 0, class_1802.field_27068, c, c, c, c, c);
        player.method_5660(true);
        session.use(class_1268.field_5808);
        session.release();
        player.method_5660(false);
        // Six rounds minus the one fired leaves five.
        assertEquals(5, data(full).size());
        // Bullets from the other round type carry 17 shards, so filtering them out isolates the
        // bullet from the first round.
        assertEquals(14, world.getEntities().stream().filter(e -> e instanceof CrystalBulletEntity).map(e -> (CrystalBulletEntity) e)
                .filter(b -> b.getShardCount() != 17).findFirst().orElseThrow().getShardCount(), "the first loaded round fired");

        List<class_1792> rounds = List.of(class_1802.field_27069, class_1802.field_27068, class_1802.field_27067, class_1802.field_27066, class_1802.field_8054);
        // Parallel tables: each round type fixes the bullet's shard count and the value it reports
        // as gravity. The last type has 0 shards and 0 gravity.
        int[] shards = {17, 14, 10, 7, 0};
        double[] gravity = {0.15, 0.1, 0.075, 0.05, 0.0};
        for (int i = 0; i < rounds.size(); i++) {
            CrystalBulletEntity bullet = new CrystalBulletEntity(world, 0, 100, 0, new class_1799(rounds.get(i)));
            assertEquals(shards[i], bullet.getShardCount());
            assertEquals(gravity[i], bullet.method_7490());
        }
    }

    @Test
    void directHitsBurstsAndTheCountdown() {
        class_1309 target = mob(300, 0);
        new CrystalBulletEntity(world, player, new class_1799(class_1802.field_27066), new class_1799(WinWeaponsItems.CRYSTAL_PISTOL)).method_7454(new class_3966(target));
        // Seven shards give 11 + 7 × 0.25 = 12.75, and × 1.7 = 21.675, so the zombie drops from
        // 100 to 78.325.
        assertEquals(100 - (11 + 7 * 0.25F) * 1.7F, target.method_6032(), 1.0E-4);
        class_3222 other = new class_3222(world.method_8503(), world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Target"), 0);
        world.method_8649(other);
        new CrystalBulletEntity(world, player, new class_1799(class_1802.field_27066), new class_1799(WinWeaponsItems.CRYSTAL_PISTOL)).method_7454(new class_3966(other));
        // A player takes the plain 12.75, leaving 20 − 12.75 = 7.25.
        assertEquals(20 - (11 + 7 * 0.25F), other.method_6032(), 1.0E-4, "no 1.7 for players");

        for (int i = 0; i < 10; i++) session.tick();
        player.method_5808(320.5, 0, 0.5, 0, 0);
        float ownerHealth = player.method_6032();
        // A stone-like wall is built in both worlds at z 6, x 317 to 324 and heights 0 to 3, so
        // the burst happens in front of it.
        for (var w : List.of(world, session.clientWorld())) for (int x = 317; x < 325; x++) for (int y = 0; y < 4; y++) w.method_8501(new class_2338(x, y, 6), net.minecraft.class_2246.field_10340.method_9564());
        // The near zombie lies within the 4.25-block radius of the burst and the far one outside
        // it.
        class_1309 near = mob(318.5, 5.5), far = mob(315.5, 5.5);
        pistol(0, 0, 0, class_1802.field_27069);
        session.use(class_1268.field_5808);
        session.release();
        CrystalBulletEntity bullet = world.method_18467(CrystalBulletEntity.class, player.method_5829().method_1014(2)).getFirst();
        List<CrystalBulletShardEntity> shards = List.of();
        // Ticks at most five times until shards appear around the bullet.
        for (int i = 0; i < 5 && shards.isEmpty(); i++) {
            session.tick();
            shards = world.method_18467(CrystalBulletShardEntity.class, bullet.method_5829().method_1014(1));
        }
        // The round type fired here has 17 shards, matching the table above.
        assertEquals(17, shards.size());
        assertTrue(shards.stream().allMatch(s -> world.method_8320(s.method_24515()).method_26215() && s.method_23321() < 6), "the burst is in front of the wall");
        // 2 + 17 × 0.2 = 5.4 damage from 100, given within the 17 / 4 = 4.25 block radius.
        assertEquals(100 - 5.4F, near.method_6032(), 1.0E-4, "2 + 17 x 0.2 within 17 / 4 blocks");
        assertEquals(100, far.method_6032());
        assertEquals(ownerHealth, player.method_6032(), "the owner is spared");
        session.tick();
        // One tick after the burst, not every shard still reports the flag checked here.
        assertFalse(shards.stream().allMatch(s -> s.field_7588), "the shards fly out");
        // Six more ticks leave the bullet alive; the next tick removes it, the ninth of its
        // 10-tick countdown.
        for (int i = 0; i < 6; i++) session.tick();
        assertFalse(bullet.method_31481());
        session.tick();
        assertTrue(bullet.method_31481(), "discarded on the ninth tick of its 10-tick countdown");

        CrystalBulletEntity timedOut = new CrystalBulletEntity(world, player, new class_1799(class_1802.field_27066), new class_1799(WinWeaponsItems.CRYSTAL_PISTOL));
        // At age 201, past the 200-tick limit, a single tick bursts the bullet and starts its
        // countdown at 9.
        timedOut.method_5875(true);
        timedOut.field_6012 = 201;
        timedOut.method_5773();
        assertEquals(9, timedOut.getDiscardTicks(), "the 200-tick timeout bursts and starts the countdown");
    }

    @Test
    void reloadLoadsOneRoundPerTenTicksOffhandFirstAndStopsWhenAmmoRunsOut() {
        // One round sits in inventory slot 5 and another in the offhand; the offhand one must be
        // taken first.
        player.method_31548().field_7547.set(5, new class_1799(class_1802.field_27069, 1));
        session.give(class_1268.field_5810, new class_1799(class_1802.field_27066, 1));
        player.field_6012 = 2000;
        // The reload was stamped 10 ticks ago with three rounds queued, so the first update loads
        // one round.
        class_1799 pistol = pistol(0, 1990, 3);
        // The stack's per-tick update is called directly with the player, so the player's age
        // alone controls timing.
        pistol.method_7917(world, player, 0, true);
        assertTrue(data(pistol).get(0).method_31574(class_1802.field_27066), "offhand ammo first");
        // One round has left the queue, and the reload time is restamped to the current age of
        // 2000.
        assertEquals(2, data(pistol).getQueuedAmmo());
        assertEquals(2000, data(pistol).getReloadTime());
        // Only 9 ticks have passed, so nothing new loads.
        player.field_6012 = 2009;
        pistol.method_7917(world, player, 0, true);
        assertEquals(1, data(pistol).size(), "one round per 10 ticks");
        // At 2010 the second round loads. At 2020 no ammo is left, so the queue and the reload
        // time are both reset to 0.
        player.field_6012 = 2010;
        pistol.method_7917(world, player, 0, true);
        player.field_6012 = 2020;
        pistol.method_7917(world, player, 0, true);
        assertEquals(2, data(pistol).size());
        assertEquals(0, data(pistol).getQueuedAmmo(), "the queue is dropped when ammo runs out");
        assertEquals(0, data(pistol).getReloadTime());

        // A reload time of 2100 lies ahead of the player's age of 2020 and is pulled back to 2020.
        class_1799 overdue = pistol(0, 2100, 0);
        overdue.method_7917(world, player, 0, true);
        assertEquals(2020, data(overdue).getReloadTime(), "a time far ahead is restamped to the player's age");

        // Expected results of the queried value for 0 to 6 loaded rounds. They match 13 × rounds /
        // 6 rounded, for example 3 rounds give 6.5, which becomes 7.
        int[] steps = {0, 2, 4, 7, 9, 11, 13};
        for (int rounds = 0; rounds <= 6; rounds++) {
            assertEquals(steps[rounds], pistol(0, 0, 0, java.util.Collections.nCopies(rounds, class_1802.field_27069).toArray(class_1792[]::new)).method_31579());
        }
    }
}
