/*
 * Runs mod client checks against the client and player of a session from Main.start(). The checks
 * cover entity renderer and particle registration, HUD draws, the card particle payload, particle
 * lifetimes and rendering, movement input, post shaders, outlines and the held-ticks counter.
 * Several tests set effect ticks, cooldowns or held items and clear them again before returning.
 * hud() renders the in-game HUD into a recording draw context and flattens each draw into one
 * string, and count() matches substrings in that list.
 */
package net.norlanix.winweapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.impl.client.particle.ParticleFactoryRegistryImpl;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_287;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4599;
import net.minecraft.class_703;
import net.minecraft.class_746;
import net.minecraft.class_638;
import net.minecraft.class_7923;
import net.minecraft.class_9779;
import net.minecraft.client.main.Main;
import net.norlanix.winweapons.component.WinningHandEffectComponent;
import net.norlanix.winweapons.entity.WinningCardEntity;
import net.norlanix.winweapons.init.WinWeaponsDataComponentTypes;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsItems;
import net.norlanix.winweapons.init.WinWeaponsParticles;
import net.norlanix.winweapons.item.component.CrystalPistolDataComponent;
import net.norlanix.winweapons.networking.WinningCardParticlePayload;
import net.norlanix.winweapons.particle.CardSuitParticle;
import net.norlanix.winweapons.sound.DomainSwordChargeSoundInstance;
import org.junit.jupiter.api.Test;

/** Client init, the HUD, the card payload, particles, client player effects and held ticks on the session's client. */
class ClientJobTest {
    /**
     * Fields initialise in declaration order, so the session has to come first; client and player
     * read from it.
     */
    private final Main.Session session = Main.start();
    private final class_310 client = session.client();
    private final class_746 player = session.clientPlayer();

    /**
     * Each draw becomes "method what args alpha". Assertions can therefore match a texture, its
     * full argument list and its alpha in one substring.
     */
    private List<String> hud() {
        class_332 context = new class_332(client, new class_4599().method_23000());
        client.field_1705.method_1753(context, new class_9779.class_9780(0));
        return context.draws.stream().map(d -> d.method() + " " + d.what() + " " + d.args() + " " + d.alpha()).toList();
    }

    /**
     * This is a substring match, so "card_" counts every draw whose string contains that prefix.
     */
    private static long count(List<String> draws, String text) {
        return draws.stream().filter(d -> d.contains(text)).count();
    }

    @Test
    void clientInitRegistersRenderersParticlesAndModels() {
        for (String id : List.of("winning_card", "heavy_brick", "crystal_bullet", "crystal_bullet_shard", "domain_rift")) {
            // Creates each entity in the client world, so the renderer dispatcher is asked about a
            // live instance of the registered type.
            var entity = class_7923.field_41177.method_10223(WinWeapons.id(id)).method_5883(session.clientWorld());
            assertTrue(client.method_1561().method_3953(entity).getClass().getName().startsWith("net.norlanix"), id);
        }
        // Only particle types whose registry id is in the winweapons namespace are counted.
        assertEquals(9, ParticleFactoryRegistryImpl.INSTANCE.factories.keySet().stream().filter(t -> class_7923.field_41180.method_10221(t).method_12836().equals("winweapons")).count());
        for (String model : List.of("winning_hand_joker", "heavy_brick_handheld", "domain")) {
            assertEquals(WinWeapons.id("item/" + model), client.method_1554().getModel(WinWeapons.id("item/" + model)).id);
        }
    }

    @Test
    void theHudShowsCardsBarOverlaysHeartsAndBullets() {
        session.give(class_1268.field_5808, new class_1799(WinWeaponsItems.WINNING_HAND));
        var hand = WinWeaponsEntityComponents.WINNING_HAND.get(player);
        // With two suits cooling down and two not, the HUD shows one card_full, one card_flip_1
        // and two plain suit cards among diamonds and spades. The test does not tie a frame to a
        // suit.
        hand.setSuitCooldown("clubs", 50);
        hand.setSuitCooldown("hearts", 5);
        List<String> draws = hud();
        assertEquals(1, count(draws, "card_full"));
        assertEquals(1, count(draws, "card_flip_1"));
        assertEquals(2, count(draws, "card_diamonds") + count(draws, "card_spades"));
        // The message shows this option hides the cards. It is reset straight away so later HUD
        // calls draw normally.
        client.field_1690.field_1842 = true;
        assertEquals(0, count(hud(), "card_"), "nothing with the HUD hidden");
        client.field_1690.field_1842 = false;
        hand.setSuitCooldown("clubs", 0);
        hand.setSuitCooldown("hearts", 0);

        WinningHandEffectComponent effects = WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.get(player);
        // Fragility at 25 ticks draws its full-screen overlay at alpha 0.5, and regen lock at 100
        // ticks draws at alpha 1.0. Both use the 854 by 480 size in the arguments.
        effects.setFragilityTicks(25);
        effects.setRegenLockTicks(100);
        draws = hud();
        assertEquals(1, count(draws, "fragility_overlay.png [0, 0, -90, 0.0, 0.0, 854, 480, 854, 480] 0.5"));
        assertEquals(1, count(draws, "regen_lock_overlay.png [0, 0, -90, 0.0, 0.0, 854, 480, 854, 480] 1.0"));
        // While regen lock is active, every heart container is drawn with the locked sprite.
        assertTrue(count(draws, "hud/heart/locked_container") > 0);
        assertEquals(0, count(draws, "minecraft:hud/heart/container"), "every container heart is locked");
        effects.setFragilityTicks(0);
        effects.setRegenLockTicks(0);

        class_1799 pistol = new class_1799(WinWeaponsItems.CRYSTAL_PISTOL);
        // Two loaded rounds give crosshair sprites 0 and 1 once each, with no sprite 2.
        pistol.method_57379(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA, new CrystalPistolDataComponent(List.of(new class_1799(class_1802.field_27069), new class_1799(class_1802.field_27069))));
        session.give(class_1268.field_5808, pistol);
        draws = hud();
        assertEquals(List.of(1L, 1L, 0L), List.of(count(draws, "bullet_crosshair_0"), count(draws, "bullet_crosshair_1"), count(draws, "bullet_crosshair_2")));

        session.give(class_1268.field_5808, new class_1799(WinWeaponsItems.DOMAIN_SWORD));
        player.method_6019(class_1268.field_5808);
        // After 30 session ticks of use the charge reads 29. The bar's progress width is then 180
        // × 29 / 60 = 87 pixels at (337, 441).
        for (int i = 0; i < 30; i++) session.tick();
        draws = hud();
        int charge = player.method_6048();
        assertEquals(1, count(draws, "domain_rift_bar_progress [180, 20, 0, 0, 337, 441, " + 180 * charge / 60 + ", 20]"), "180 x charge / 60 pixels");
        assertEquals(29, charge);
        assertEquals(0, count(draws, "experience_bar"), "no XP bar while charging");
        assertTrue(client.method_1483().playing.stream().anyMatch(s -> s instanceof DomainSwordChargeSoundInstance), "the charge sound loops");
        // Stops using the item and empties the hand, so later tests start without a charge.
        player.method_6021();
        session.give(class_1268.field_5808, class_1799.field_8037);
    }

    @Test
    void theCardPayloadSpawnsShimmersByReason() {
        WinningCardEntity card = new WinningCardEntity(session.world(), 0, 50, 0, new class_1799(WinWeaponsItems.WINNING_HAND), 4);
        session.world().method_8649(card);
        // Records the current particle count so that only the particles added by these payloads
        // are checked.
        int before = session.clientWorld().addedParticles.size();
        for (int reason = 0; reason < 3; reason++) {
            ClientPlayNetworking.receive(session.player(), WinningCardParticlePayload.ID, new WinningCardParticlePayload(card.method_5628(), reason));
        }
        // Entity id -1 matches no entity, so this payload adds nothing.
        ClientPlayNetworking.receive(session.player(), WinningCardParticlePayload.ID, new WinningCardParticlePayload(-1, 0));
        List<class_638.AddedParticle> added = session.clientWorld().addedParticles.subList(before, session.clientWorld().addedParticles.size());
        assertEquals(8, added.size(), "7 for reason 0, 1 for reason 1, none for others or unknown cards");
        assertTrue(added.stream().allMatch(p -> p.parameters() == WinWeaponsParticles.CARD_SHIMMER_JOKER_PARTICLE));
        // Removes the card so it does not stay in the session's world.
        card.method_31472();
    }

    @Test
    void particlesTakeTheirLifetimesAndTheSuitParticleNeedsAHeldWinningHand() {
        class_703 suit = client.field_1713.method_3056(WinWeaponsParticles.CLUBS_PARTICLE, 0, 0, 0, 0, 0, 0);
        assertEquals(5, suit.method_3082());
        assertEquals(10, client.field_1713.method_3056(WinWeaponsParticles.CRYSTAL_EXPLOSION_PARTICLE, 0, 0, 0, 0, 0, 0).method_3082());
        int shimmer = client.field_1713.method_3056(WinWeaponsParticles.CARD_SHIMMER_PARTICLE, 0, 0, 0, 0, 0, 0).method_3082();
        // The shimmer lifetime is random, so only its range from 20 up to 38 is checked.
        assertTrue(shimmer >= 20 && shimmer < 38);
        assertEquals(2.0F, ((net.minecraft.class_3940) client.field_1713.method_3056(WinWeaponsParticles.CRYSTAL_EXPLOSION_PARTICLE, 0, 0, 0, 0, 0, 0)).method_18132(0));
        class_287 buffer = new class_287();
        session.give(class_1268.field_5808, class_1799.field_8037);
        // With an empty main hand and nothing in the off hand, rendering writes no vertices.
        suit.method_3074(buffer, client.field_1773.method_19418(), 0);
        assertEquals(0, buffer.vertices.size());
        // A Winning Hand in the off hand is enough, and the particle then writes one quad of four
        // vertices.
        session.give(class_1268.field_5810, new class_1799(WinWeaponsItems.WINNING_HAND));
        ((CardSuitParticle) suit).method_3074(buffer, client.field_1773.method_19418(), 0);
        assertEquals(4, buffer.vertices.size());
        session.give(class_1268.field_5810, class_1799.field_8037);
    }

    @Test
    void confusionShadersOutlinesAndHeldTicksOnTheClientPlayer() {
        WinningHandEffectComponent effects = WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.get(player);
        // Forward input 1 and sideways 0.5 are set before confusion, so the inversion is visible
        // in the read input.
        player.field_3913.field_3905 = 1;
        player.field_3913.field_3907 = 0.5F;
        effects.setConfusionTicks(40);
        assertEquals(-1, player.field_3913.method_3128().field_1342);
        player.method_6007();
        assertEquals(-1, player.field_6250, "confusion inverts the movement input");
        effects.setConfusionTicks(0);
        session.give(class_1268.field_5808, new class_1799(WinWeaponsItems.WINNING_HAND));
        player.method_6019(class_1268.field_5808);
        player.method_6007();
        // While the Winning Hand is in use, forward input stays at 1.
        assertEquals(1, player.field_3913.field_3905, "no slowdown while using the Winning Hand");
        player.method_6021();
        session.give(class_1268.field_5808, new class_1799(class_1802.field_8229));
        player.method_6019(class_1268.field_5808);
        player.method_6007();
        // Using another item scales the forward input of 1 down to 0.2.
        assertEquals(0.2F, player.field_3913.field_3905, 1.0E-6, "other items slow as usual");
        player.method_6021();

        var domain = WinWeaponsEntityComponents.DOMAIN.get(player);
        domain.setDomainLockedTicks(5);
        // The shader follows the locked ticks only after a client tick, so each change is followed
        // by client.tick().
        client.tick();
        assertEquals("minecraft:shaders/post/domain.json", client.field_1773.method_3183().method_1260());
        domain.setDomainLockedTicks(0);
        client.tick();
        assertNull(client.field_1773.method_3183());
        // The outline check is true only while this player owns a domain and the target is locked.
        // Clearing the owner ticks turns it off even for a locked target.
        domain.setDomainOwnerTicks(100);
        class_1309 locked = class_1299.ZOMBIE.method_5883(session.clientWorld());
        WinWeaponsEntityComponents.DOMAIN.get(locked).setDomainLockedTicks(5);
        assertTrue(client.method_27022(locked));
        assertFalse(client.method_27022(class_1299.ZOMBIE.method_5883(session.clientWorld())));
        domain.setDomainOwnerTicks(0);
        assertFalse(client.method_27022(locked));

        session.give(class_1268.field_5808, new class_1799(WinWeaponsItems.WINNING_HAND));
        var held = WinWeaponsEntityComponents.CLIENT_COMPONENT.get(player);
        // After 12 ticks of holding the counter reads 10. It reads 11 on the first tick after the
        // hand is emptied and 0 on the next one.
        for (int i = 0; i < 12; i++) session.tick();
        assertEquals(10, held.getWinningHandHeldTicks());
        session.give(class_1268.field_5808, class_1799.field_8037);
        session.tick();
        assertEquals(11, held.getWinningHandHeldTicks());
        session.tick();
        assertEquals(0, held.getWinningHandHeldTicks());
    }
}
