/*
 * Pins down the single rules behind the brick, the Domain Sword's charge and attributes, and the
 * rift's timeline. It mostly calls entity hooks directly, such as the entity-hit and block-hit
 * handlers, instead of throwing, so each rule is checked without flight. The mob helper spawns a
 * zombie at a point on the server world, and ticks advances the session. Several steps depend on
 * the order of earlier ones, such as the cooldown waits between charges and the rift's age, which
 * is counted across the timeline test.
 */
package net.norlanix.winweapons.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_9285;
import net.minecraft.client.main.Main;
import net.norlanix.winweapons.component.DomainComponent;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsEntityTypes;
import net.norlanix.winweapons.init.WinWeaponsItems;
import net.norlanix.winweapons.init.WinWeaponsSounds;
import net.norlanix.winweapons.item.DomainSwordItem;
import org.junit.jupiter.api.Test;

/** The rules the brick, the sword's charge and the rift rest on. */
class BrickAndDomainRulesTest {
    private final Main.Session session = Main.start();
    private final class_3218 world = session.world();
    private final class_3222 player = session.player();

    private class_1309 mob(double x, double z) {
        class_1309 mob = class_1299.ZOMBIE.method_5883(world);
        mob.method_23327(x, 0, z);
        world.method_8649(mob);
        return mob;
    }

    private void ticks(int n) {
        for (int i = 0; i < n; i++) session.tick();
    }

    @Test
    void brickDamageGlassAndDiscard() {
        class_1309 full = mob(600, 0), hurt = mob(600, 0);
        hurt.method_6033(19.5F);
        // The hit handler is called on unspawned bricks with a hit result aimed at the mob, so
        // only the damage rule runs.
        new HeavyBrickEntity(world, player).method_7454(new class_3966(full));
        new HeavyBrickEntity(world, player).method_7454(new class_3966(hurt));
        // 8 × 1.4 = 11.2 from a full 20 leaves 8.8.
        assertEquals(20 - 11.2F, full.method_6032(), 1.0E-4);
        // From 19.5 the plain 8 is taken, leaving 11.5.
        assertEquals(19.5F - 8, hurt.method_6032(), 1.0E-4, "the 1.4 bonus only at exactly full health");
        class_3222 other = new class_3222(world.method_8503(), world, new GameProfile(UUID.randomUUID(), "Brick"), 0);
        new HeavyBrickEntity(world, player).method_7454(new class_3966(other));
        // A player target takes 5.6 from a full 20, leaving 14.4.
        assertEquals(20 - 5.6F, other.method_6032(), 1.0E-4);

        // Three blocks of different kinds are placed in a row; the asserts below expect the first
        // two to be broken and the third to remain.
        List<class_2338> blocks = List.of(new class_2338(600, 5, 0), new class_2338(601, 5, 0), new class_2338(602, 5, 0));
        world.method_8501(blocks.get(0), class_2246.field_10033.method_9564());
        world.method_8501(blocks.get(1), class_2246.field_10285.method_9564());
        world.method_8501(blocks.get(2), class_2246.field_10340.method_9564());
        for (class_2338 pos : blocks) {
            HeavyBrickEntity brick = new HeavyBrickEntity(world, player);
            world.method_8649(brick);
            // Each brick is given a block hit on its own position, so every block kind goes
            // through the same handler.
            brick.method_7488(new class_3965(new class_243(pos.method_10263(), 5, 0), pos));
            assertTrue(brick.method_31481(), "discarded after any hit");
        }
        assertTrue(world.method_8320(blocks.get(0)).method_26215());
        assertTrue(world.method_8320(blocks.get(1)).method_26215());
        assertFalse(world.method_8320(blocks.get(2)).method_26215(), "other blocks stay");
        // The same block-hit rule is run on a client-side brick against a glass block in the
        // client world.
        session.clientWorld().method_8501(blocks.get(2), class_2246.field_10033.method_9564());
        new HeavyBrickEntity(session.clientWorld(), 602, 5, 0).method_7488(new class_3965(new class_243(602, 5, 0), blocks.get(2)));
        assertFalse(session.clientWorld().method_8320(blocks.get(2)).method_26215(), "only the server breaks glass");
    }

    @Test
    void theChargeNeedsTheMainHandNoDomainAndSixtyTicks() {
        player.method_5808(700.5, 0, 0, 0, 0);
        player.method_18800(0, 0, 0);
        session.give(class_1268.field_5810, new class_1799(WinWeaponsItems.DOMAIN_SWORD));
        session.use(class_1268.field_5810);
        // A sword in the offhand does not start use.
        assertFalse(player.method_6115(), "not from the offhand");
        session.give(class_1268.field_5810, class_1799.field_8037);
        session.give(class_1268.field_5808, new class_1799(WinWeaponsItems.DOMAIN_SWORD));
        DomainComponent domain = WinWeaponsEntityComponents.DOMAIN.get(player);
        // Any owner ticks above 0 count as a running domain and block a new charge.
        domain.setDomainOwnerTicks(5);
        session.use(class_1268.field_5808);
        assertFalse(player.method_6115(), "not while a domain runs");
        domain.setDomainOwnerTicks(0);
        session.use(class_1268.field_5808);
        // Releasing after 59 ticks is too short: a cooldown starts and no domain opens.
        ticks(59);
        session.release();
        assertTrue(player.method_7357().method_7904(WinWeaponsItems.DOMAIN_SWORD), "59 ticks is too short");
        assertEquals(0, domain.getDomainOwnerTicks());
        // Thirty-one ticks wait out the 30-tick cooldown before the next charge.
        ticks(31);
        session.use(class_1268.field_5808);
        ticks(60);
        session.release();
        assertEquals(700, domain.getDomainOwnerTicks());
        // The owner is marked as locked, yet the fire value drops 100 to 96 in four ticks, one per
        // tick. A locked mob in the job test drops at half that rate.
        domain.setDomainLockedTicks(5);
        player.method_20803(100);
        ticks(4);
        assertEquals(96, player.method_20802(), "a locked domain owner ticks every tick");

        // Starting from 3, one tick leaves no cooldown yet; the next tick brings the owner ticks
        // to 1, and that sets the 550-tick cooldown.
        domain.setDomainOwnerTicks(3);
        ticks(1);
        assertFalse(player.method_7357().method_7904(WinWeaponsItems.DOMAIN_SWORD));
        ticks(1);
        assertEquals(550, player.method_7357().getRemaining(WinWeaponsItems.DOMAIN_SWORD), "550 once the owner ticks reach 1");
    }

    @Test
    void theSwordsModifiersApplyWhileHeld() {
        class_9285 modifiers = DomainSwordItem.createAttributeModifiers(net.minecraft.class_1834.field_22033, 3, -2.7F);
        // The four modifier amounts are checked in order. The -2.7F float widened to double reads
        // -2.700000047683716, so the second amount must match that exact value.
        assertEquals(List.of(7.5, -2.700000047683716, 0.75, 1.5), modifiers.modifiers().stream().map(e -> e.modifier().comp_2449()).toList());
        session.give(class_1268.field_5808, new class_1799(WinWeaponsItems.DOMAIN_SWORD));
        ticks(1);
        // After one tick with the sword in the main hand, two attributes read 3.75 and 6.0 on the
        // player.
        assertEquals(3.75, player.method_45325(class_5134.field_47759), 1.0E-9);
        assertEquals(6.0, player.method_45325(class_5134.field_47758), 1.0E-9);
    }

    @Test
    void theRiftsTimelineBoxAndOwner() {
        // The rift is given the player as its owner and placed at x 800; the near zombie is 5
        // blocks away and the far one 8.5.
        DomainRiftEntity rift = new DomainRiftEntity(world, player);
        rift.method_23327(800, 0, 0);
        world.method_8649(rift);
        class_1309 near = mob(805, 0), far = mob(808.5, 0);
        int sounds = world.sounds.size();
        // At age 36 the open sound has played and the near mob is locked, while the far one is
        // still outside the growing box.
        for (int age = 1; age <= 36; age++) session.tick();
        assertTrue(world.sounds.subList(sounds, world.sounds.size()).stream().anyMatch(s -> s.sound() == WinWeaponsSounds.RIFT_OPEN));
        assertTrue(WinWeaponsEntityComponents.DOMAIN.get(near).getDomainLockedTicks() > 0);
        assertEquals(0, WinWeaponsEntityComponents.DOMAIN.get(far).getDomainLockedTicks(), "the box grows with age");
        // Three more ticks bring the rift to age 39, and by then the box has grown to reach the
        // far mob.
        ticks(3);
        assertTrue(WinWeaponsEntityComponents.DOMAIN.get(far).getDomainLockedTicks() > 0);

        // A round trip through NBT must restore the owner, found again by uuid, on a freshly built
        // rift.
        class_2487 nbt = rift.method_5647(new class_2487());
        DomainRiftEntity loaded = new DomainRiftEntity(WinWeaponsEntityTypes.DOMAIN_RIFT_ENTITY, world);
        loaded.method_5651(nbt);
        assertEquals(player, loaded.getOwner(), "the owner is saved and resolved by uuid");

        // Brings the age from 39 to 610, by which point the close sound has played.
        ticks(610 - 39);
        assertTrue(world.sounds.stream().anyMatch(s -> s.sound() == WinWeaponsSounds.RIFT_CLOSE));
        // Age 655: the lock has already stopped, so the near mob's locked ticks are 0.
        ticks(650 - 610 + 5);
        assertEquals(0, WinWeaponsEntityComponents.DOMAIN.get(near).getDomainLockedTicks(), "no lock after age 649");
        // At age 700 the rift is still present; it is removed on the next tick.
        ticks(700 - 655);
        assertFalse(rift.method_31481());
        ticks(1);
        assertTrue(rift.method_31481(), "gone after 700");
    }
}
