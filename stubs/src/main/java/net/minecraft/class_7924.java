// Stand-in for Minecraft 1.21.1 RegistryKeys (intermediary class_7924).
package net.minecraft;

/**
 * Holds two of the game's keys.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_8110>> field_42534 = class_5321.method_29180(class_2960.method_60656("damage_type"));
    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.method_29180(class_2960.method_60656("item_group"));
}
