/*
 * Registers the "beefy" status effect, a single effect that bundles six attribute modifiers. The
 * registry call returns a registry entry wrapping the effect rather than the bare effect object,
 * so code that applies the effect works with that entry. The empty init() only forces class
 * initialization so that the registration runs.
 */
package net.norlanix.winweapons.init;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2378;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.effect.BaseStatusEffect;

public class WinWeaponsStatusEffects {
    /**
     * Each modifier has its own mod-namespaced id so that all six can stay on an entity at once.
     * Scale, movement and both reach modifiers share one operation, while damage and fall damage
     * use another. The -0.2f and 0.1f amounts are floats widened to double, so 0.1f arrives as
     * about 0.100000001.
     */
    public static final class_6880<class_1291> BEEFY = registerStatusEffect("beefy",
            new BaseStatusEffect(class_4081.field_18271, 6044475)
                    .method_5566(class_5134.field_47760, WinWeapons.id("effect.beefy_scale"), 0.5D, class_1322.class_1323.field_6331)
                    .method_5566(class_5134.field_23719, WinWeapons.id("effect.beefy_slow"), -0.2f, class_1322.class_1323.field_6331)
                    .method_5566(class_5134.field_23721, WinWeapons.id("effect.beefy_damage"), 3.0D, class_1322.class_1323.field_6328)
                    .method_5566(class_5134.field_49077, WinWeapons.id("effect.beefy_fall_damage"), -2.0D, class_1322.class_1323.field_6328)
                    .method_5566(class_5134.field_47759, WinWeapons.id("effect.beefy_attack_reach"), 0.1f, class_1322.class_1323.field_6331)
                    .method_5566(class_5134.field_47758, WinWeapons.id("effect.beefy_reach"), 0.1f, class_1322.class_1323.field_6331)
    );

    public static void init() { }

    private static class_6880<class_1291> registerStatusEffect(String id, class_1291 statusEffect) {
        // Unlike the other registries here, this call returns the registry entry for the effect,
        // which is why the field type is a holder of class_1291 and not class_1291 itself.
        return class_2378.method_47985(class_7923.field_41174, WinWeapons.id(id), statusEffect);
    }
}
