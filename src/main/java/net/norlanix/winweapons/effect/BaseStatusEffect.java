/*
 * Declares a public class_1291 subclass whose constructor passes the category and colour straight
 * to the parent.
 */
package net.norlanix.winweapons.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class BaseStatusEffect extends class_1291 {
    public BaseStatusEffect(class_4081 category, int color) {
        super(category, color);
    }
}
