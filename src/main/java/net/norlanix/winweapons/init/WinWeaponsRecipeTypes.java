/*
 * Registers one recipe serializer under the id "beefy_food", built around the EvilBurgerRecipe
 * constructor; the empty init() only forces interface initialization so that registration runs.
 */
package net.norlanix.winweapons.init;

import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.recipe.EvilBurgerRecipe;

public interface WinWeaponsRecipeTypes {
    class_1865<EvilBurgerRecipe> BEEFY_FOOD_RECIPE = class_2378.method_10230(class_7923.field_41189, WinWeapons.id("beefy_food"), new class_1866<>(EvilBurgerRecipe::new));

    static void init() { }
}
