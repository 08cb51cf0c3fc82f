/*
 * Checks the Crystal Pistol data component and its builder. These tests cover how rounds are
 * loaded and taken first in, first out, how built components stay separate from later builder
 * edits, and how the JSON codec and the packet codec round-trip every field.
 */
package net.norlanix.winweapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.serialization.JsonOps;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_9129;
import net.norlanix.winweapons.item.component.CrystalPistolDataComponent;
import org.junit.jupiter.api.Test;

class CrystalPistolDataComponentTest {
    /**
     * Builds a component from DEFAULT by adding each stack in turn, one round per stack.
     */
    private static CrystalPistolDataComponent loaded(class_1799... rounds) {
        CrystalPistolDataComponent.Builder builder = new CrystalPistolDataComponent.Builder(CrystalPistolDataComponent.DEFAULT);
        for (class_1799 round : rounds) builder.add(round);
        return builder.build();
    }

    @Test
    void builderHoldsSixRoundsAndFiresTheFirstLoaded() {
        class_1799 ammo = new class_1799(class_1802.field_27069, 10);
        CrystalPistolDataComponent.Builder builder = new CrystalPistolDataComponent.Builder(CrystalPistolDataComponent.DEFAULT);
        // One round of another item goes in first, so the six adds of ammo that follow can fill
        // only five slots.
        builder.add(new class_1799(class_1802.field_8054, 1));
        for (int i = 0; i < 6; i++) builder.add(ammo);
        // Ten ammo minus five rounds taken leaves five, and the sixth add takes nothing because
        // the pistol is full.
        assertEquals(5, ammo.method_7947(), "one item taken per round, nothing once six are loaded");
        CrystalPistolDataComponent data = builder.build();
        assertEquals(6, data.size());

        CrystalPistolDataComponent.Builder firing = new CrystalPistolDataComponent.Builder(data);
        assertTrue(firing.isUnchanged(data));
        assertTrue(firing.removeFirst().method_31574(class_1802.field_8054), "first in, first fired");
        assertFalse(firing.isUnchanged(data));
        assertEquals(6, data.size(), "the built component does not change with the builder");
    }

    @Test
    void codecAndPacketCodecRoundTrip() {
        CrystalPistolDataComponent data = new CrystalPistolDataComponent.Builder(loaded(new class_1799(class_1802.field_27066, 2), new class_1799(class_1802.field_27068)))
                .build();
        CrystalPistolDataComponent.Builder builder = new CrystalPistolDataComponent.Builder(data);
        // Sets every counter to a value other than its default, so both round trips prove each
        // field is kept.
        builder.setChamberTime(12);
        builder.setReloadTime(30);
        builder.setQueuedAmmo(3);
        data = builder.build();

        var json = CrystalPistolDataComponent.CODEC.encodeStart(JsonOps.INSTANCE, data).getOrThrow();
        assertEquals(data, CrystalPistolDataComponent.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow());
        json.getAsJsonObject().remove("queuedAmmo");
        // Removing one field makes parsing fail instead of falling back to a default.
        assertTrue(CrystalPistolDataComponent.CODEC.parse(JsonOps.INSTANCE, json).isError(), "every field is required");

        class_9129 buf = new class_9129();
        CrystalPistolDataComponent.PACKET_CODEC.encode(buf, data);
        assertEquals(data, CrystalPistolDataComponent.PACKET_CODEC.decode(buf));
        // No bytes are left after decoding, so the packet codec reads exactly what it wrote.
        assertEquals(0, buf.readableBytes());
    }
}
