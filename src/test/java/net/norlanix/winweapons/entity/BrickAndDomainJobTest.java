/*
 * Plays whole item scenarios on the server world of a fresh session: giving an item to a hand,
 * using and releasing it, and advancing ticks. It then checks mob health, blocks, cooldowns,
 * domain components and what reached the client world. The ticks helper advances the session one
 * tick at a time, and spawn creates a living entity of a type, places it and adds it to the server
 * world. Charge length is the number of ticks between use and release, so the order of those calls
 * decides which outcome a test gets.
 */
package net.norlanix.winweapons.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1493;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2392;
import net.minecraft.class_3218;
import net.minecraft.client.main.Main;
import net.norlanix.winweapons.component.DomainComponent;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsItems;
import net.norlanix.winweapons.init.WinWeaponsSounds;
import org.junit.jupiter.api.Test;

/** From the start: throw bricks, charge the Domain Sword, and the rift's domain lock. */
class BrickAndDomainJobTest {
    private final Main.Session session = Main.start();
    private final class_3218 world = session.world();

    private void ticks(int n) {
        for (int i = 0; i < n; i++) session.tick();
    }

    private <T extends class_1309> T spawn(class_1299<T> type, double x, double z) {
        T entity = type.method_5883(world);
        entity.method_23327(x, 0, z);
        world.method_8649(entity);
        return entity;
    }

    @Test
    void bricksHitAFullHealthMobAndBreakGlass() {
        session.player().method_5808(200.5, 0, 0, 0, 0);
        session.player().method_18800(0, 0, 0);
        session.give(class_1268.field_5808, new class_1799(WinWeaponsItems.HEAVY_BRICK, 2));
        class_1309 mob = spawn(class_1299.ZOMBIE, 200.5, 5);
        session.use(class_1268.field_5808);
        ticks(6);
        // The zombie starts at 20; 8 × 1.4 = 11.2 damage leaves 8.8. The rules test shows the 1.4
        // factor applies only at exactly full health.
        assertEquals(20 - 8 * 1.4F, mob.method_6032(), 1.0E-4);
        assertTrue(world.getEntities().stream().noneMatch(e -> e instanceof HeavyBrickEntity), "discarded after the hit");
        // Eight particles of that type are counted in the client world, showing that the break
        // effect was sent to the client.
        assertEquals(8, session.clientWorld().addedParticles.stream().filter(p -> p.parameters() instanceof class_2392).count(), "break particles on the client");

        // The zombie is removed so the second brick flies on to the glass block placed in its
        // path.
        mob.method_31472();
        class_2338 glass = new class_2338(200, 1, 4);
        world.method_8501(glass, class_2246.field_10033.method_9564());
        session.use(class_1268.field_5808);
        ticks(6);
        assertTrue(world.method_8320(glass).method_26215());
        // The stack held two bricks and two were thrown, so the main hand must now be empty.
        assertTrue(session.player().method_6047().method_7960(), "each throw spends a brick");
    }

    @Test
    void chargingTheSwordOpensARiftThatLocksMobsAroundIt() {
        session.player().method_5808(400.5, 0, 0, 0, 0);
        session.player().method_18800(0, 0, 0);
        session.give(class_1268.field_5808, new class_1799(WinWeaponsItems.DOMAIN_SWORD));
        session.use(class_1268.field_5808);
        // Thirty ticks is short of the 60 the rules test requires, so the release only starts a
        // cooldown.
        ticks(30);
        session.release();
        assertTrue(session.player().method_7357().method_7904(WinWeaponsItems.DOMAIN_SWORD), "released early: 30-tick cooldown");
        // Waits out the 30-tick cooldown so the next use is accepted.
        ticks(31);

        session.use(class_1268.field_5808);
        // Eighty ticks is past the required 60, so releasing opens a domain and sets the owner's
        // ticks to 700.
        ticks(80);
        session.release();
        DomainComponent owner = WinWeaponsEntityComponents.DOMAIN.get(session.player());
        assertEquals(700, owner.getDomainOwnerTicks());
        DomainRiftEntity rift = (DomainRiftEntity) world.getEntities().stream().filter(e -> e instanceof DomainRiftEntity).findFirst().orElseThrow();
        assertEquals(1.8, rift.method_23318(), 1.0E-6, "at the top of the user's hitbox");

        // A zombie, a wolf tamed by another player and a wolf tamed by the user are spawned within
        // reach of the rift.
        class_1309 mob = spawn(class_1299.ZOMBIE, 405, 3);
        class_1493 othersPet = spawn(class_1299.WOLF, 403, 3);
        class_1493 ownPet = spawn(class_1299.WOLF, 404, 2);
        ownPet.method_6170(session.player());
        othersPet.method_6170(new net.minecraft.class_3222(world.method_8503(), world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Owner"), 0));
        // After 40 ticks the rift's lock has reached all three entities, and only the other
        // player's wolf must stay unlocked.
        ticks(40);
        assertTrue(WinWeaponsEntityComponents.DOMAIN.get(mob).getDomainLockedTicks() > 0);
        assertTrue(WinWeaponsEntityComponents.DOMAIN.get(ownPet).getDomainLockedTicks() > 0);
        assertEquals(0, WinWeaponsEntityComponents.DOMAIN.get(othersPet).getDomainLockedTicks(), "others' pets are skipped");
        assertTrue(session.world().sounds.stream().anyMatch(s -> s.sound() == WinWeaponsSounds.RIFT_OPEN));
        assertTrue(((DomainRiftEntity) session.clientWorld().method_8469(rift.method_5628())).getRiftAge() > 30, "the rift's age reaches the client");

        mob.method_20803(100);
        // The fire value is sampled first; over 10 ticks it must fall by only 5 while the mob is
        // locked.
        int fire = mob.method_20802();
        ticks(10);
        assertEquals(fire - 5, mob.method_20802(), "a locked mob ticks at half rate");
        // Seven hundred more ticks outlast the rift's 700-tick life, so the rift is gone, the
        // owner ticks are back to 0 and the long cooldown is set.
        ticks(700);
        assertFalse(world.getEntities().contains(rift));
        assertEquals(0, WinWeaponsEntityComponents.DOMAIN.get(session.player()).getDomainOwnerTicks());
        assertTrue(session.player().method_7357().method_7904(WinWeaponsItems.DOMAIN_SWORD), "550-tick cooldown when the domain ends");
    }
}
