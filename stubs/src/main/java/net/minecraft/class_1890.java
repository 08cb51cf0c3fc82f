// Stand-in for Minecraft 1.21.1 EnchantmentHelper (intermediary class_1890): the stand-in has no enchantments.
package net.minecraft;

public class class_1890 {
    public static float method_60120(class_3218 world, class_1799 stack, class_1297 target, class_1282 source, float baseDamage) {
        return baseDamage;
    }

    public static void method_60619(class_3218 world, class_1297 target, class_1282 source, class_1799 weapon) {
    }
}
