// Stand-in for Minecraft 1.21.1 Items (intermediary class_1802): air, the items the mod names and a plain food (bread).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792.class_1793());
    public static final class_1792 field_8054 = register("gunpowder", new class_1792.class_1793());
    public static final class_1792 field_8183 = register("blaze_powder", new class_1792.class_1793());
    public static final class_1792 field_8301 = register("end_crystal", new class_1792.class_1793());
    /**
     * This crossbow, and the netherite sword below, are plain items with only a stack size. They
     * lack the game's durability, and the sword also lacks its attack modifiers and fire
     * resistance.
     */
    public static final class_1792 field_8399 = register("crossbow", new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8621 = register("brick", new class_1792.class_1793());
    public static final class_1792 field_8634 = register("ender_pearl", new class_1792.class_1793().method_7889(16));
    public static final class_1792 field_8229 = register("bread", new class_1792.class_1793().method_19265(new class_4174(5, 6.0F, false, 1.6F)));
    public static final class_1792 field_22022 = register("netherite_sword", new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_27063 = register("amethyst_shard", new class_1792.class_1793());
    public static final class_1792 field_27066 = register("small_amethyst_bud", new class_1792.class_1793());
    public static final class_1792 field_27067 = register("medium_amethyst_bud", new class_1792.class_1793());
    public static final class_1792 field_27068 = register("large_amethyst_bud", new class_1792.class_1793());
    public static final class_1792 field_27069 = register("amethyst_cluster", new class_1792.class_1793());
    public static final class_1792 field_49098 = register("wind_charge", new class_1792.class_1793());

    private static class_1792 register(String id, class_1792.class_1793 settings) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), new class_1792(settings));
    }
}
