/*
 * Defines a special crafting recipe that needs exactly one food stack, one item counted as a shard
 * and one counted as blaze powder anywhere in the grid. It returns a one-item copy of that food
 * with BEEFY_FOOD set to true. Matching counts each ingredient kind across every slot. Crafting
 * then scans the slots again to find the food stack to copy.
 */
package net.norlanix.winweapons.recipe;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9334;
import net.minecraft.class_9694;
import net.norlanix.winweapons.init.WinWeaponsDataComponentTypes;
import net.norlanix.winweapons.init.WinWeaponsRecipeTypes;

public class EvilBurgerRecipe extends class_1852 {

    public EvilBurgerRecipe(class_7710 category) {
        super(category);
    }

    @Override
    public boolean method_8115(class_9694 recipeInput, class_1937 world) {
        int foodsFound = 0;
        int shardsFound = 0;
        int blazePowderFound = 0;

        for(int i = 0; i < recipeInput.method_59983(); i++) {
            class_1799 stack = recipeInput.method_59984(i);

            // The food check is separate from the shard/powder check below, so one stack could
            // raise two counts; slots holding other items are not counted and do not block a
            // match.
            if(stack.method_57824(class_9334.field_50075) != null) {
                foodsFound++;
            }
            if(stack.method_31574(class_1802.field_27063)) {
                shardsFound++;
            } else if (stack.method_31574(class_1802.field_8183)) {
                blazePowderFound++;
            }
        }

        // Example: food, shard and powder in three slots give counts 1, 1, 1 and match; adding a
        // second food makes foodsFound 2, so the match fails.
        return foodsFound == 1 && shardsFound == 1 && blazePowderFound == 1;
    }

    @Override
    public class_1799 method_8116(class_9694 recipeInput, class_7225.class_7874 lookup) {
        class_1799 resultStack = class_1799.field_8037;

        for(int i = 0; i < recipeInput.method_59983(); i++) {
            class_1799 currentStack = recipeInput.method_59984(i);

            if(currentStack.method_7960()) {
                continue;
            } else {
                // If several stacks had this component the last one scanned would win, though
                // matching allows only one.
                if(currentStack.method_57824(class_9334.field_50075) != null) {
                    resultStack = currentStack.method_7972();
                    resultStack.method_57379(WinWeaponsDataComponentTypes.BEEFY_FOOD, true);
                }
            }
        }
        // Rebuilds the tagged copy with count 1 of the same item, so one item comes out whatever
        // the input stack size.
        return resultStack.method_56701(resultStack.method_7909(), 1);
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Three ingredient slots are needed, so a 2x2 grid (4) fits and a 1x2 grid (2) does not.
        return width * height >= 3;
    }

    @Override
    public class_1865<?> method_8119() {
        return WinWeaponsRecipeTypes.BEEFY_FOOD_RECIPE;
    }
}
