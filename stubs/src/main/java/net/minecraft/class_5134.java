// Stand-in for Minecraft 1.21.1 EntityAttributes (intermediary class_5134): the attributes the mod names, with the game's defaults and bounds.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = register("generic.max_health", 20, 1, 1024);
    public static final class_6880<class_1320> field_23718 = register("generic.knockback_resistance", 0, 0, 1);
    public static final class_6880<class_1320> field_23719 = register("generic.movement_speed", 0.7, 0, 1024);
    public static final class_6880<class_1320> field_23721 = register("generic.attack_damage", 2, 0, 2048);
    public static final class_6880<class_1320> field_23723 = register("generic.attack_speed", 4, 0, 1024);
    public static final class_6880<class_1320> field_47758 = register("player.block_interaction_range", 4.5, 0, 64);
    public static final class_6880<class_1320> field_47759 = register("player.entity_interaction_range", 3, 0, 64);
    public static final class_6880<class_1320> field_47760 = register("generic.scale", 1, 0.0625, 16);
    public static final class_6880<class_1320> field_49077 = register("generic.fall_damage_multiplier", 1, 0, 100);

    private static class_6880<class_1320> register(String id, double defaultValue, double min, double max) {
        return class_2378.method_47985(class_7923.field_41190, class_2960.method_60656(id), new class_1320(defaultValue, min, max));
    }
}
