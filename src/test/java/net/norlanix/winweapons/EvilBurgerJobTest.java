/*
 * Covers the Evil Burger recipe and the Beefy effect. The first test crafts a burger, eats it,
 * checks the effect's duration and attributes, the damage reduction and the empty-handed punch,
 * then reads the combat tab order and item name colours. The next two tests check the recipe's
 * matching and result rules, and Beefy on a mob, which ends with its effect and needs an empty
 * hand to push.
 */
package net.norlanix.winweapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_5134;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.class_9694;
import net.minecraft.client.main.Main;
import net.norlanix.winweapons.init.WinWeaponsDataComponentTypes;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsItems;
import net.norlanix.winweapons.init.WinWeaponsStatusEffects;
import net.norlanix.winweapons.recipe.EvilBurgerRecipe;
import org.junit.jupiter.api.Test;

/** The Evil Burger and Beefy from the start, then the rules the recipe and Beefy rest on. */
class EvilBurgerJobTest {
    private final Main.Session session = Main.start();

    private static class_1799 of(net.minecraft.class_1792 item) {
        return new class_1799(item);
    }

    @Test
    void craftEatAndFightBeefyThenReadTheCombatTab() {
        // The food stack of three still counts as one food. The result is the same food item, one
        // count, marked as beefy food.
        class_1799 burger = session.craft(new class_1799(class_1802.field_8229, 3), of(class_1802.field_27063), of(class_1802.field_8183));
        assertTrue(burger.method_31574(class_1802.field_8229));
        assertEquals(1, burger.method_7947());
        assertTrue(burger.method_57825(WinWeaponsDataComponentTypes.BEEFY_FOOD, false));

        session.player().method_5808(900.5, 0, 0, 0, 0);

        session.player().method_18800(0, 0, 0);
        session.give(class_1268.field_5808, burger);
        session.use(class_1268.field_5808);
        // 32 ticks of use finish eating the burger.
        for (int i = 0; i < 32; i++) session.tick();
        assertEquals(300, session.player().method_6112(WinWeaponsStatusEffects.BEEFY).method_5584(), 1);
        assertTrue(WinWeaponsEntityComponents.BEEFY.get(session.player()).getBeefyTicks() > 290);
        assertEquals(1.5, session.player().method_45325(class_5134.field_47760), 1.0E-9);
        assertEquals(0.08, session.player().method_45325(class_5134.field_23719), 1.0E-6);

        class_1309 mob = class_1299.ZOMBIE.method_5883(session.world());
        mob.method_23327(902.5, 5, 0);
        session.world().method_8649(mob);
        float health = session.player().method_6032();
        session.player().method_5643(session.world().method_48963().method_48812(mob), 5);
        // A 5 damage hit becomes 5 × 0.7 = 3.5.
        assertEquals(health - 3.5F, session.player().method_6032(), 1.0E-4, "x 0.7 while beefy");
        session.player().method_7324(mob);
        // The plain push of 0.4, checked at the end of the third test, times 1.5 gives 0.6.
        assertEquals(0.6, mob.method_18798().field_1352, 1.0E-9, "an empty-handed beefy punch pushes 1.5x");
        assertEquals(8.0, mob.method_18798().field_1351, 1.0E-9, "and lifts by 8");

        // The expected order of the combat tab, with vanilla entries and mod items interleaved.
        assertEquals(List.of(class_1802.field_22022, WinWeaponsItems.DOMAIN_SWORD, class_1802.field_8399, WinWeaponsItems.CRYSTAL_PISTOL, class_1802.field_8301,
                        WinWeaponsItems.WINNING_HAND, class_1802.field_49098, WinWeaponsItems.HEAVY_BRICK),
                class_7923.field_44687.method_10223(class_7706.field_40202.method_29177()).method_47313().stream().map(class_1799::method_7909).toList());
        class_2561 name = of(WinWeaponsItems.WINNING_HAND).method_57824(class_9334.field_50239);
        assertEquals(0x987eff, ((class_5250) name).getColor());
        assertEquals("Winning Hand", name.getString());
        assertEquals(0xa96ee8, ((class_5250) of(WinWeaponsItems.CRYSTAL_PISTOL).method_57824(class_9334.field_50239)).getColor());
        assertEquals(0x7433ff, ((class_5250) of(WinWeaponsItems.DOMAIN_SWORD).method_57824(class_9334.field_50239)).getColor());
    }

    @Test
    void theRecipeNeedsExactlyOneFoodShardAndBlazePowder() {
        // Fetches the recipe by id from the server's recipe manager, so the test works on the
        // registered instance.
        EvilBurgerRecipe recipe = (EvilBurgerRecipe) session.server().method_3772().method_8130(WinWeapons.id("beefy_food")).orElseThrow().value();
        class_1799 food = of(class_1802.field_8229), shard = of(class_1802.field_27063), powder = of(class_1802.field_8183);
        class_1799 foodShard = of(class_1802.field_27063);
        // Copies the food component onto a shard, so one stack is both the food and the shard.
        foodShard.method_57379(class_9334.field_50075, class_1802.field_8229.method_57347().method_57829(class_9334.field_50075));
        assertTrue(recipe.method_8115(grid(food, shard, powder, of(class_1802.field_8054)), null), "other items do not count");
        assertTrue(recipe.method_8115(grid(foodShard, powder), null), "a food that is also a shard counts twice");
        assertFalse(recipe.method_8115(grid(food, food.method_7972(), shard, powder), null), "two foods");
        assertFalse(recipe.method_8115(grid(food, powder), null), "missing shard");
        class_1799 last = of(class_1802.field_8229);
        // The last food has a count of 5 and a custom name, to show the result copies that stack's
        // data but not its count.
        last.method_7939(5);
        last.method_57379(class_9334.field_50239, class_2561.method_43470("Last"));
        class_1799 result = recipe.method_8116(grid(food, last, shard, powder), null);
        assertEquals("Last", result.method_57824(class_9334.field_50239).getString(), "the last food is copied");
        assertEquals(1, result.method_7947());
        // A 1 by 2 grid is rejected, and a 3 by 1 grid is accepted.
        assertFalse(recipe.method_8113(1, 2));
        assertTrue(recipe.method_8113(3, 1));
    }

    @Test
    void beefyFollowsTheEffectAndNeedsAnEmptyHand() {
        class_1309 eater = class_1299.ZOMBIE.method_5883(session.world());
        session.world().method_8649(eater);
        // Eating plain food is the baseline, and it must add no Beefy effect.
        eater.method_18866(session.world(), of(class_1802.field_8229), null);
        assertFalse(eater.method_6059(WinWeaponsStatusEffects.BEEFY), "plain food gives nothing");
        class_1799 beefy = of(class_1802.field_8229);
        beefy.method_57379(WinWeaponsDataComponentTypes.BEEFY_FOOD, true);
        eater.method_18866(session.world(), beefy, null);
        assertEquals(300, WinWeaponsEntityComponents.BEEFY.get(eater).getBeefyTicks());
        assertEquals(6, WinWeaponsStatusEffects.BEEFY.comp_349().getAttributeModifiers().size());
        assertEquals(0.0, eater.method_45325(class_5134.field_49077), 1.0E-9, "1 - 2 fall damage multiplier, clamped at 0");
        eater.method_6016(WinWeaponsStatusEffects.BEEFY);
        // The component only drops to 0 after a tick once the effect is removed.
        session.tick();
        assertEquals(0, WinWeaponsEntityComponents.BEEFY.get(eater).getBeefyTicks(), "the component ends with the effect");
        assertEquals(1.0, eater.method_45325(class_5134.field_47760), 1.0E-9, "the modifiers go with the effect");

        // Beefy ticks are set directly, so the hand check alone decides the push.
        WinWeaponsEntityComponents.BEEFY.get(session.player()).setBeefyTicks(100);
        session.give(class_1268.field_5808, of(WinWeaponsItems.HEAVY_BRICK));
        class_1309 target = class_1299.ZOMBIE.method_5883(session.world());
        // The target is two blocks along x from the player, so the push shows up on the x axis.
        target.method_23327(session.player().method_23317() + 2, 5, 0);
        session.world().method_8649(target);
        session.player().method_7324(target);
        assertEquals(0.4, target.method_18798().field_1352, 1.0E-9, "no beefy push with an item in hand");
        assertEquals(0.0, target.method_18798().field_1351, 1.0E-9);
        session.give(class_1268.field_5808, class_1799.field_8037);
    }

    /**
     * Lays the stacks out in one row as wide as their count.
     */
    private static class_9694 grid(class_1799... stacks) {
        return class_9694.method_59986(stacks.length, 1, List.of(stacks));
    }
}
