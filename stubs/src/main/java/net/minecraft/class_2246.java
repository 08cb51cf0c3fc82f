// Stand-in for Minecraft 1.21.1 Blocks (intermediary class_2246): air, stone and the blocks the mod names.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_10340 = register("stone");
    public static final class_2248 field_10033 = register("glass");
    public static final class_2248 field_10285 = register("glass_pane");

    private static class_2248 register(String id) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), new class_2248());
    }
}
