/*
 * Checks rendering on the session's client in three passes. The first test fills the client world
 * with one entity of each kind and a rift, renders a frame, and reads which item models the item
 * renderer recorded. It then fires the after-translucent world-render event into its own buffers
 * and reads the rift cube and trail vertices back by texture path. The other two tests step a rift
 * through set ages, or call single renderers directly, and compare edge length, alpha and render
 * scale with expected tables. All helpers share the client objects taken from one session, and the
 * item renderer's render list is cleared before each capture.
 */
package net.norlanix.winweapons.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.impl.client.rendering.WorldRenderContextImpl;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_287;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4599;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_918;
import net.minecraft.class_9779;
import net.minecraft.client.main.Main;
import net.norlanix.winweapons.entity.CrystalBulletEntity;
import net.norlanix.winweapons.entity.CrystalBulletShardEntity;
import net.norlanix.winweapons.entity.DomainRiftEntity;
import net.norlanix.winweapons.entity.HeavyBrickEntity;
import net.norlanix.winweapons.entity.WinningCardEntity;
import net.norlanix.winweapons.init.WinWeaponsEntityTypes;
import net.norlanix.winweapons.init.WinWeaponsItems;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** Rendering on the session's client: a rendered frame, then the rules of each renderer. */
class RenderingJobTest {
    /**
     * Field initialisers run in textual order, so the session must be created first; the four
     * fields below are all read from it.
     */
    private final Main.Session session = Main.start();
    private final class_310 client = session.client();
    private final class_638 world = session.clientWorld();
    private final class_746 player = session.clientPlayer();
    private final class_918 items = client.method_1480();

    /**
     * Generic so the caller gets back the concrete type, as the first test needs to keep ticking
     * the rift. The z argument gives each entity its own spot along that axis, while the other two
     * coordinates come from the player and the constant 1.
     */
    private <T extends class_1297> T add(T entity, double z) {
        entity.method_23327(player.method_23317(), 1, z);
        world.method_53875(entity);
        return entity;
    }

    /**
     * The item renderer's render list is shared, so it is cleared before draw runs; only renders
     * made by draw are returned, each mapped to its model id path such as "item/crystal_bullet".
     */
    private List<String> models(Runnable draw) {
        items.renders.clear();
        draw.run();
        return items.renders.stream().map(r -> r.model().id.method_12832()).toList();
    }

    /**
     * Only the x component of the matrix scale is read; the tests compare it as a single size,
     * where 1 is full size and 0 means the item has shrunk away.
     */
    private static float scale(class_918.Render render) {
        return render.matrix().getScale(new Vector3f()).x;
    }

    /**
     * Scans the buffers' layers for one whose texture path equals the argument. When nothing was
     * drawn with that texture it returns a new empty builder, so a missing layer reads as zero
     * vertices instead of throwing.
     */
    private class_287 layer(class_4599 buffers, String texture) {
        return buffers.method_23000().field_52157.entrySet().stream().filter(e -> e.getKey().texture().method_12832().equals(texture)).map(e -> e.getValue()).findFirst().orElse(new class_287());
    }

    @Test
    void aFrameDrawsEachEntityWithItsModelAndTheRiftCubeAndTrails() {
        player.method_5808(-300, 0, 0, 0, 0);
        // Suit indices 0 to 4 produce one card each, at z 5 to 9; index 4 is the joker whose trail
        // is checked further down.
        for (int suit = 0; suit <= 4; suit++) add(new WinningCardEntity(world, 0, 0, 0, new class_1799(WinWeaponsItems.WINNING_HAND), suit), 5 + suit);
        add(new HeavyBrickEntity(world, 0, 0, 0), 11);
        add(new CrystalBulletEntity(world, 0, 0, 0, new class_1799(class_1802.field_27069)), 12);
        add(new CrystalBulletShardEntity(world, 0, 0, 0), 13);
        DomainRiftEntity rift = add(new DomainRiftEntity(WinWeaponsEntityTypes.DOMAIN_RIFT_ENTITY, world), 20);
        // Forty ticks carry the rift past age 30, the age up to which the second test expects its
        // cube to stay hidden.
        for (int i = 0; i < 40; i++) rift.method_5773();
        class_4599 buffers = new class_4599();
        // A single frame is rendered with partial tick 0. Every model the item renderer records
        // during that frame is collected.
        List<String> drawn = models(() -> client.field_1773.method_3188(new class_9779.class_9780(0)));
        for (String model : List.of("clubs", "hearts", "diamonds", "spades", "joker")) assertTrue(drawn.contains("item/winning_hand_" + model), model);
        assertTrue(drawn.containsAll(List.of("item/heavy_brick_handheld", "item/crystal_bullet", "item/domain_rift")));
        // The bullet and the shard both draw the crystal_bullet model, so that path must appear
        // exactly twice.
        assertEquals(2, drawn.stream().filter(m -> m.equals("item/crystal_bullet")).count(), "bullet and shard");

        // Each non-player entity is shifted 0.5 in its first coordinate, keeping its third, before
        // the trail pass runs; the player is left where it is.
        for (class_1297 e : world.getEntities()) if (e != player) e.method_23327(e.method_23317() + 0.5, 1, e.method_23321());
        // The event gets a fresh pose stack and the test's own buffers, so its cube and trail
        // vertices can be read back by texture below.
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContextImpl(new class_4587(), buffers.method_23000(), world, client.field_1773.method_19418(), new class_9779.class_9780(0)));
        class_287 cube = layer(buffers, "textures/item/domain.png"), trail = layer(buffers, "textures/particle/trail.png");
        // Six faces times four corners gives 24 vertices, so exactly one cube must have been
        // written.
        assertEquals(24, cube.vertices.size(), "the rift's cube, six faces");
        // Index 6 of a vertex holds alpha as 0 to 255; 0.75 × 255 = 191.25, accepted within 1.
        assertEquals(0.75F * 255, cube.vertices.getFirst()[6], 1.0F);
        assertTrue(trail.vertices.size() > 0);
        assertTrue(trail.vertices.stream().anyMatch(v -> v[3] == 255 && v[4] == 255 && v[5] == 255), "the joker's trail is white");
        // Indices 3 to 5 hold red, green and blue: 0.46 × 255 ≈ 117.3 for red and 0.91 × 255 ≈
        // 232.1 for blue.
        assertTrue(trail.vertices.stream().anyMatch(v -> Math.abs(v[3] - 0.46F * 255) < 1 && Math.abs(v[5] - 0.91F * 255) < 1), "other suits are purple");
        // 0.66 × 255 ≈ 168.3 for red and 0.43 × 255 ≈ 109.7 for green.
        assertTrue(trail.vertices.stream().anyMatch(v -> Math.abs(v[3] - 0.66F * 255) < 1 && Math.abs(v[4] - 0.43F * 255) < 1), "the bullet's own colour");
        // Only the player is left in the client world, so no entity from this test remains when
        // the world is used again.
        world.getEntities().removeIf(e -> e != player);
    }

    @Test
    void theRiftCubeShowsPastAge30GrowsTo20AndFadesOut() {
        DomainRiftEntity rift = add(new DomainRiftEntity(WinWeaponsEntityTypes.DOMAIN_RIFT_ENTITY, world), 0);
        int age = 0;
        // Parallel tables: at age 30 nothing is drawn; at 40 the edge is 10; from 60 it stays 20;
        // and by age 675 alpha has dropped from 0.75 to 0.5.
        int[] ages = {30, 40, 60, 675};
        float[] edge = {0, 10, 20, 20};
        float[] alpha = {0, 0.75F, 0.75F, 0.5F};
        for (int i = 0; i < ages.length; i++) {
            // The age carries over between checks, so each pass ticks only the difference, for
            // example 10 ticks going from 30 to 40.
            while (age < ages[i]) { rift.method_5773(); age++; }
            class_4599 buffers = new class_4599();
            WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContextImpl(new class_4587(), buffers.method_23000(), world, client.field_1773.method_19418(), new class_9779.class_9780(0)));
            List<float[]> cube = layer(buffers, "textures/item/domain.png").vertices;
            // An edge of 0 marks the hidden case; layer then returns an empty builder, so zero
            // vertices are expected.
            if (edge[i] == 0) {
                assertEquals(0, cube.size(), "hidden until past age 30");
                continue;
            }
            // The cube's edge is measured as the spread of its vertices' x values.
            float minX = (float) cube.stream().mapToDouble(v -> v[0]).min().orElseThrow(), maxX = (float) cube.stream().mapToDouble(v -> v[0]).max().orElseThrow();
            assertEquals(edge[i], maxX - minX, 1.0E-3, "edge at age " + ages[i]);
            assertEquals(alpha[i] * 255, cube.getFirst()[6], 1.0F, "alpha at age " + ages[i]);
        }
        // The rift is handled twice: first through the entity call, then by dropping it from the
        // client world's entity list.
        rift.method_31472();
        world.getEntities().remove(rift);
    }

    @Test
    void cardsShrinkInGroundBulletsHideAfterImpactAndRiftsScaleWithAge() {
        var card = new WinningCardEntity(world, 0, 0, 0, new class_1799(WinWeaponsItems.WINNING_HAND), 2);
        var renderer = client.method_1561().method_3953(card);
        // Parallel tables: the value set as "in ground" ticks is 0, 15, 40 and 65, and the card's
        // scale is expected to stay 1 through 15, halve by 40 and reach 0 by 65.
        float[] expected = {1, 1, 0.5F, 0};
        int[] ticks = {0, 15, 40, 65};
        for (int i = 0; i < ticks.length; i++) {
            card.field_7576 = ticks[i];
            items.renders.clear();
            // The renderer is called directly rather than through a frame, so exactly one render
            // is recorded and read back by getFirst.
            renderer.method_3936(card, 0, 0, new class_4587(), new class_4599().method_23000(), 0);
            assertEquals(expected[i], scale(items.renders.getFirst()), 1.0E-5, "in ground " + ticks[i]);
        }
        var bullet = new CrystalBulletEntity(world, 0, 0, 0, new class_1799(class_1802.field_27069));
        assertEquals(1, models(() -> client.method_1561().method_3953(bullet).method_3936(bullet, 0, 0, new class_4587(), new class_4599().method_23000(), 0)).size());
        // With discard ticks set, the bullet renderer records no model at all.
        bullet.setDiscardTicks(5);
        assertEquals(0, models(() -> client.method_1561().method_3953(bullet).method_3936(bullet, 0, 0, new class_4587(), new class_4599().method_23000(), 0)).size());

        var rift = new DomainRiftEntity(WinWeaponsEntityTypes.DOMAIN_RIFT_ENTITY, world);
        // The rift grows to half size by age 15 and full size by 300, then shrinks back to 0.5 at
        // 625 and to 0 at 660.
        float[] riftScale = {0.5F, 1, 0.5F, 0};
        int[] ages = {15, 300, 625, 660};
        int age = 0;
        for (int i = 0; i < ages.length; i++) {
            while (age < ages[i]) { rift.method_5773(); age++; }
            items.renders.clear();
            client.method_1561().method_3953(rift).method_3936(rift, 0, 0, new class_4587(), new class_4599().method_23000(), 0);
            assertEquals(riftScale[i], scale(items.renders.getFirst()), 1.0E-4, "rift age " + ages[i]);
        }
    }
}
