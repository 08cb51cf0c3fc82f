/*
 * Checks which item models are drawn in first and third person, and where, by capturing the render
 * calls class_918 records in its renders list, and reads the arm pose the player renderer's model
 * is given. firstPerson and thirdPerson clear that list, draw the client player once and return a
 * copy; poses draws in third person and returns the class_1007 renderer's model. The tests give
 * items to hands through the session and set Winning Hand suit state on the components before each
 * draw. The second test also renders items alone in every display mode to see where handheld
 * models replace the normal ones.
 */
package net.norlanix.winweapons.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1007;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4599;
import net.minecraft.class_572;
import net.minecraft.class_746;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.minecraft.client.main.Main;
import net.norlanix.winweapons.WinWeaponsUtil;
import net.norlanix.winweapons.component.WinningHandComponent;
import net.norlanix.winweapons.init.WinWeaponsDataComponentTypes;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsItems;
import net.norlanix.winweapons.item.component.CrystalPistolDataComponent;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** The held items in first and third person, handheld models and arm poses. */
class HeldItemsTest {
    /**
     * One session per test instance, and JUnit makes a new instance for each test method.
     */
    private final Main.Session session = Main.start();
    private final class_310 client = session.client();
    private final class_746 player = session.clientPlayer();
    private final class_918 items = client.method_1480();

    private List<class_918.Render> firstPerson() {
        // Cleared first so the returned list holds only this draw; the copy survives the next
        // clear.
        items.renders.clear();
        client.method_1561().method_43336().method_22976(0, new class_4587(), new class_4599().method_23000(), player, 0);
        return List.copyOf(items.renders);
    }

    private List<class_918.Render> thirdPerson() {
        items.renders.clear();
        client.method_1561().method_3953(player).method_3936(player, 0, 0, new class_4587(), new class_4599().method_23000(), 0);
        return List.copyOf(items.renders);
    }

    /**
     * Reduces each render to its model path for comparison against expected lists.
     */
    private static List<String> models(List<class_918.Render> renders) {
        return renders.stream().map(r -> r.model().id.method_12832()).toList();
    }

    /**
     * Draws the player in third person before the model is returned, so its field_3395 reflects
     * the items held now.
     */
    private class_572<?> poses() {
        class_1007 renderer = (class_1007) client.method_1561().method_3953(player);
        renderer.method_3936(player, 0, 0, new class_4587(), new class_4599().method_23000(), 0);
        return renderer.method_4038();
    }

    @Test
    void cardsInHandHideTheOtherArmAndSlideIn() {
        // The main hand is emptied and ticked before the cards are given.
        session.give(class_1268.field_5808, class_1799.field_8037);
        for (int i = 0; i < 3; i++) session.tick();
        session.give(class_1268.field_5808, new class_1799(WinWeaponsItems.WINNING_HAND));
        session.give(class_1268.field_5810, new class_1799(WinWeaponsItems.HEAVY_BRICK));
        WinningHandComponent hand = WinWeaponsEntityComponents.WINNING_HAND.get(player);
        // The client and the server player's components get the same suit state.
        for (WinningHandComponent both : List.of(hand, WinWeaponsEntityComponents.WINNING_HAND.get(session.player()))) {
            both.setJoker(false);
            both.setSuitCooldown("clubs", 0);
            both.setSuitCooldown("hearts", 0);
            both.setSuitCooldown("diamonds", 40);
            both.setSuitCooldown("spades", 40);
        }
        // Clubs and hearts are ready and diamonds and spades are at 40, so two cards are drawn,
        // followed by the offhand brick's handheld model.
        assertEquals(List.of("item/winning_hand_clubs", "item/winning_hand_hearts", "item/heavy_brick_handheld"), models(firstPerson()), "only ready suits, then the offhand");
        assertEquals(List.of("item/winning_hand_clubs", "item/winning_hand_hearts"), models(thirdPerson()), "the other arm is hidden");
        // Joker is set only on the client component, and each drawn card then uses the joker
        // model.
        hand.setJoker(true);
        assertEquals(List.of("item/winning_hand_joker", "item/winning_hand_joker"), models(thirdPerson()));
        hand.setJoker(false);
        hand.setSuitCooldown("diamonds", 0);
        hand.setSuitCooldown("spades", 0);

        // The first card's x translation is read before and after 12 ticks; in minus out equals
        // 0.4 plus the change in float offset over those ticks, so subtracting the bob leaves the
        // slide alone.
        float out = firstPerson().getFirst().matrix().getTranslation(new Vector3f()).x;
        double bobOut = WinWeaponsUtil.getFloatOffset(player.field_6012);
        for (int i = 0; i < 12; i++) session.tick();
        float in = firstPerson().getFirst().matrix().getTranslation(new Vector3f()).x;
        assertEquals(0.4 + WinWeaponsUtil.getFloatOffset(player.field_6012) - bobOut, in - out, 1.0E-4, "the cards slide 0.4 in over the held ticks");
        // With cards in hand the arm pose is field_3409.
        assertEquals(class_572.class_573.field_3409, poses().field_3395);
        session.give(class_1268.field_5810, class_1799.field_8037);
    }

    @Test
    void pistolsTiltAndPoseAndItemsUseHandheldModelsOutsideTheGui() {
        for (int i = 0; i < 5; i++) session.tick();
        class_1799 pistol = new class_1799(WinWeaponsItems.CRYSTAL_PISTOL);
        // A builder subclass sets the chamber time 2 ticks before the player's current age.
        pistol.method_57379(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA, new CrystalPistolDataComponent.Builder(CrystalPistolDataComponent.DEFAULT) {{
            setChamberTime(player.field_6012 - 2);
        }}.build());
        session.give(class_1268.field_5808, pistol);
        var render = firstPerson().getFirst();
        assertEquals("item/crystal_pistol_handheld", render.model().id.method_12832());
        // The tilt is read as the angle of the transformed Y unit vector in the Y-Z plane.
        Vector3f up = render.matrix().transformDirection(new Vector3f(0, 1, 0));
        assertEquals(9.0, Math.toDegrees(Math.atan2(up.z, up.y)), 1.0E-3, "2 ticks after chambering: -(2 + 0) x 4.5 degrees about the negative X axis");
        // One pistol gives field_3408, two give field_3403 and the sword gives field_3405.
        assertEquals(class_572.class_573.field_3408, poses().field_3395, "one pistol");
        session.give(class_1268.field_5810, new class_1799(WinWeaponsItems.CRYSTAL_PISTOL));
        assertEquals(class_572.class_573.field_3403, poses().field_3395, "two pistols");
        session.give(class_1268.field_5810, class_1799.field_8037);
        session.give(class_1268.field_5808, new class_1799(WinWeaponsItems.DOMAIN_SWORD));
        assertEquals(class_572.class_573.field_3405, poses().field_3395, "the sword");

        for (class_811 mode : class_811.values()) {
            items.renders.clear();
            items.method_23179(new class_1799(WinWeaponsItems.HEAVY_BRICK), mode, false, new class_4587(), new class_4599().method_23000(), 0, 0, null);
            // field_4317, field_4318 and field_4319 count as GUI modes here.
            boolean gui = mode == class_811.field_4317 || mode == class_811.field_4318 || mode == class_811.field_4319;
            // The brick draws with no model in GUI modes and with its handheld model in every
            // other mode.
            assertEquals(gui ? null : "item/heavy_brick_handheld", items.renders.getFirst().model() == null ? null : items.renders.getFirst().model().id.method_12832(), mode.name());
            items.renders.clear();
            items.method_23179(new class_1799(WinWeaponsItems.DOMAIN_SWORD), mode, false, new class_4587(), new class_4599().method_23000(), 0, 0, null);
            // The sword has a model outside the GUI and in field_4319, and none in field_4317 or
            // field_4318.
            assertTrue((items.renders.getFirst().model() != null) == (!gui || mode == class_811.field_4319), "sword " + mode.name());
        }
        // Empties the main hand at the end of the test.
        session.give(class_1268.field_5808, class_1799.field_8037);
    }
}
