/*
 * Drives the Crystal Pistol through a session. It loads three rounds by clicking ammo onto the
 * pistol and fires at a wither placed in front of the player. It then checks the damage and the
 * shards, empties a pistol to count smoke, sneak-reloads from the off hand, renders the tooltip
 * slots, breaks a dropped pistol and tests the item predicate. Each step reads the pistol's data
 * component through data().
 */
package net.norlanix.winweapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_332;
import net.minecraft.class_5134;
import net.minecraft.class_5684;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import net.norlanix.winweapons.entity.CrystalBulletEntity;
import net.norlanix.winweapons.entity.CrystalBulletShardEntity;
import net.norlanix.winweapons.init.WinWeaponsDataComponentTypes;
import net.norlanix.winweapons.init.WinWeaponsItems;
import net.norlanix.winweapons.init.WinWeaponsSounds;
import net.norlanix.winweapons.item.component.CrystalPistolDataComponent;
import net.norlanix.winweapons.particle.PistolSmokeParticle;
import org.junit.jupiter.api.Test;

/** The Crystal Pistol from the start: load by clicks, fire at a mob, smoke, reload, the display, dropping, the predicate. */
class CrystalPistolJobTest {
    private final Main.Session session = Main.start();

    private void ticks(int n) {
        for (int i = 0; i < n; i++) session.tick();
    }

    private CrystalPistolDataComponent data(class_1799 pistol) {
        return pistol.method_57824(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA);
    }

    @Test
    void loadFireReloadShowAndDropThePistol() {
        // Puts the player at x -100.5 with zero rotation and no velocity, so the wither at z 5
        // lies straight along the line of fire.
        session.player().method_5808(-100.5, 0, 0, 0, 0);
        session.player().method_18800(0, 0, 0);
        class_1799 pistol = new class_1799(WinWeaponsItems.CRYSTAL_PISTOL);
        session.give(class_1268.field_5808, pistol);
        class_1799 cursor = new class_1799(class_1802.field_27069, 10);
        for (int i = 0; i < 3; i++) {
            // Waits 20 ticks before each click, and each click takes one item from the cursor, so
            // 10 becomes 7.
            ticks(20);
            assertTrue(session.clickSlot(0, cursor));
        }
        assertEquals(7, cursor.method_7947());
        assertEquals("Ammo: 3 / 6", pistol.method_7950(class_1792.class_9635.field_51353, session.player(), class_1836.field_41070).get(1).getString());
        assertEquals(7, pistol.method_31579());

        class_1309 mob = class_1299.WITHER.method_5883(session.world());
        // Base and current health are both set to 100, so the expected health is 100 minus the
        // hit.
        mob.method_5996(class_5134.field_23716).method_6192(100);
        mob.method_6033(100);
        mob.method_23327(-100.5, 0.5, 5);
        session.world().method_8649(mob);
        ticks(20);
        session.use(class_1268.field_5808);
        session.release();
        // Firing records the player's current age as the chamber time.
        assertEquals(session.player().field_6012, data(pistol).getChamberTime());
        assertTrue(session.world().sounds.stream().anyMatch(s -> s.sound() == WinWeaponsSounds.CRYSTAL_PISTOL_SHOOT));
        CrystalBulletEntity bullet = session.world().method_18467(CrystalBulletEntity.class, mob.method_5829().method_1014(10)).getFirst();
        ticks(3);
        // The expected damage works out as 15.25 × 1.7 = 25.925.
        assertEquals(100 - 25.925F, mob.method_6032(), 1.0E-4, "(11 + 17 x 0.25) x 1.7, and the burst adds nothing within the hit's invulnerability");
        assertEquals(17, session.world().method_18467(CrystalBulletShardEntity.class, mob.method_5829().method_1014(10)).size());
        ticks(9);
        assertFalse(session.world().getEntities().contains(bullet));

        pistol = new class_1799(WinWeaponsItems.CRYSTAL_PISTOL);
        session.give(class_1268.field_5808, pistol);
        // The pistol is loaded with one non-ammo item, and firing it leaves the pistol empty.
        session.clickSlot(0, new class_1799(class_1802.field_8054));
        ticks(20);
        session.use(class_1268.field_5808);
        session.release();
        assertEquals(0, data(pistol).size());
        ticks(1);
        // The particles are counted after one more tick, across every particle queue in the
        // client.
        assertEquals(5, session.client().field_1713.field_3830.values().stream().flatMap(q -> q.stream()).filter(p -> p instanceof PistolSmokeParticle).count());

        ticks(20);
        session.give(class_1268.field_5810, new class_1799(class_1802.field_27066, 64));
        session.player().method_5660(true);
        // Using the pistol while sneaking, with 64 ammo in the off hand, queues six rounds.
        // Sneaking is switched off again right after.
        session.use(class_1268.field_5808);
        session.release();
        session.player().method_5660(false);
        assertEquals(6, data(pistol).getQueuedAmmo());
        ticks(70);
        assertEquals(6, data(pistol).size());
        // After 70 ticks the queue has loaded all six rounds, so the off hand holds 64 − 6 = 58.
        assertEquals(58, session.player().method_6079().method_7947());
        assertTrue(session.world().sounds.stream().anyMatch(s -> s.sound() == WinWeaponsSounds.CRYSTAL_PISTOL_FULL_RELOAD));

        class_332 context = new class_332(session.client(), null);
        // The tooltip data is rendered into a recording context, and six slot sprites are drawn.
        class_5684.method_32663(pistol.method_32347().orElseThrow()).method_32666(null, 0, 0, context);
        assertEquals(6, context.draws.stream().filter(d -> String.valueOf(d.what()).contains("crystal_pistol_slot")).count());

        class_1542 dropped = new class_1542(session.world(), -100, 0, 0, pistol.method_7972());
        session.world().method_8649(dropped);
        dropped.method_5643(session.world().method_48963().method_48819(null, null), 1);
        // Damaging the dropped pistol's item entity leaves six other item entities within one
        // block.
        assertEquals(6, session.world().method_18467(class_1542.class, dropped.method_5829().method_1014(1)).stream().filter(e -> e != dropped).count());

        // The predicate is parsed from JSON through the registered codec. It matches the reloaded
        // pistol but not a fresh, empty one.
        var predicate = class_7923.field_49912.method_10223(WinWeapons.id("crystal_pistol_data")).codec()
                .parse(JsonOps.INSTANCE, JsonParser.parseString("{\"items\": {\"contains\": [{\"items\": [\"minecraft:small_amethyst_bud\"]}]}}")).getOrThrow();
        assertTrue(predicate.method_58161(pistol));
        assertFalse(predicate.method_58161(new class_1799(WinWeaponsItems.CRYSTAL_PISTOL)));
    }
}
