// Stand-in for Minecraft 1.21.1 Stats (intermediary class_3468).
package net.minecraft;

public class class_3468 {
    public static final class_3448<class_1792> field_15372 = class_2378.method_10230(class_7923.field_41193, class_2960.method_60656("used"), new class_3448<>());
}
