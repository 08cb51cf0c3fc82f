/*
 * Starts the game through Main.start and checks, in one test, that the mod's mixins applied, its
 * content is registered and its components attach to the right entities. Mixins are checked twice:
 * MixinAgent must report no failures, and each target class must declare a method whose name
 * contains the expected handler name. Registry lookups go through class_7923 by WinWeapons.id, and
 * the counted registries are filtered by method_12836 equal to "winweapons". The test ends by
 * sending a chat command through the session.
 */
package net.norlanix.winweapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.impl.launch.MixinAgent;
import net.minecraft.class_1007;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_744;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraft.class_759;
import net.minecraft.class_761;
import net.minecraft.class_7923;
import net.minecraft.class_918;
import net.minecraft.class_989;
import net.minecraft.client.main.Main;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsEntityTypes;
import net.norlanix.winweapons.networking.WinningCardParticlePayload;
import org.junit.jupiter.api.Test;

/** The start loads the mod as its host does. */
class StartTest {
    @Test
    void startAppliesEveryMixinRegistersTheContentAndAttachesTheComponents() {
        Main.Session session = Main.start();
        // The failure list doubles as the message, so a report shows which mixin failed.
        assertTrue(MixinAgent.failures().isEmpty(), MixinAgent.failures().toString());
        // Map.ofEntries rejects duplicate keys, so each target class can list one handler here; a
        // second handler for a class already present would throw at construction.
        Map<Class<?>, String> handlers = Map.ofEntries(Map.entry(class_1309.class, "winWeapons$slowTick"), Map.entry(class_746.class, "winWeapons$invertedClientPlayerMovement"),
                Map.entry(class_757.class, "winWeapons$shaders"), Map.entry(class_761.class, "winWeapons$domainChargeSound"), Map.entry(class_329.class, "winWeapons$heartOverlay"),
                Map.entry(class_744.class, "winWeapons$invertedMovementInput"), Map.entry(class_918.class, "winWeapons$renderHandheldModel"), Map.entry(class_310.class, "winWeapons$domainLockOutline"),
                Map.entry(class_1007.class, "winWeapons$weaponArmPoses"), Map.entry(class_759.class, "winWeapons$gunShoot"), Map.entry(class_989.class, "winWeapons$renderCardsAroundPlayer"));
        // getDeclaredMethods sees only methods declared on the target class itself, not inherited
        // ones, and contains accepts extra text around the handler name.
        handlers.forEach((target, handler) -> assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(m -> m.getName().contains(handler)), handler + " in " + target));

        for (String id : List.of("winning_hand", "crystal_pistol", "heavy_brick", "domain_sword")) assertNotNull(class_7923.field_41178.method_10223(WinWeapons.id(id)), id);
        for (String id : List.of("winning_card", "heavy_brick", "crystal_bullet", "domain_rift", "crystal_bullet_shard")) assertNotNull(class_7923.field_41177.method_10223(WinWeapons.id(id)), id);
        // Exact counts: adding or removing a mod particle or sound means changing these numbers.
        assertEquals(9, class_7923.field_41180.method_10235().stream().filter(id -> id.method_12836().equals("winweapons")).count());
        assertEquals(20, class_7923.field_41172.method_10235().stream().filter(id -> id.method_12836().equals("winweapons")).count());
        assertNotNull(class_7923.field_41174.method_10223(WinWeapons.id("beefy")));
        // field_49658 holds both crystal_pistol_data and beefy_food, and beefy_food is also looked
        // up in field_41189, the registry ResourcesTest resolves the recipe's "type" against.
        assertNotNull(class_7923.field_49658.method_10223(WinWeapons.id("crystal_pistol_data")));
        assertNotNull(class_7923.field_49658.method_10223(WinWeapons.id("beefy_food")));
        assertNotNull(class_7923.field_41189.method_10223(WinWeapons.id("beefy_food")));
        // The payload type must be registered for server-to-client play packets.
        assertNotNull(PayloadTypeRegistry.playS2C().get(WinningCardParticlePayload.ID));

        // The server and the client copy of the player each carry five component keys.
        assertEquals(5, session.player().getComponentContainer().keys().size());
        assertEquals(5, session.clientPlayer().getComponentContainer().keys().size());
        class_1309 mob = class_1299.field_6091.method_5883(session.world());
        // List.copyOf keeps the order keys() iterates in, so this checks the order as well as the
        // three keys.
        assertEquals(List.of(WinWeaponsEntityComponents.WINNING_HAND_EFFECTS, WinWeaponsEntityComponents.DOMAIN, WinWeaponsEntityComponents.BEEFY),
                List.copyOf(mob.getComponentContainer().keys()));
        // The card entity gets no components at all.
        assertTrue(WinWeaponsEntityTypes.WINNING_CARD_ENTITY.method_5883(session.world()).getComponentContainer().keys().isEmpty());

        // chat returns the replies; the first one carries the command's feedback.
        assertEquals("Applied effects of the clubs card", session.chat("/cardeffect clubs").getFirst().getString());
    }
}
