// Stand-in for Minecraft 1.21.1 ParticleTypes (intermediary class_2398).
package net.minecraft;

public class class_2398 {
    public static final class_2396<class_2392> field_11218 = class_2378.method_10230(class_7923.field_41180, class_2960.method_60656("item"), new class_2396<class_2392>(false) {});
}
