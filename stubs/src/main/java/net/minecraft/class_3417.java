// Stand-in for Minecraft 1.21.1 SoundEvents (intermediary class_3417): the sounds the mod names.
package net.minecraft;

public class class_3417 {
    public static final class_6880.class_6883<class_3414> field_15152 = class_2378.method_47985(class_7923.field_41172, class_2960.method_60656("entity.generic.explode"), class_3414.method_47908(class_2960.method_60656("entity.generic.explode")));
    public static final class_6880.class_6883<class_3414> field_23060 = class_2378.method_47985(class_7923.field_41172, class_2960.method_60656("particle.soul_escape"), class_3414.method_47908(class_2960.method_60656("particle.soul_escape")));
    public static final class_3414 field_26979 = register("block.amethyst_block.break");
    public static final class_3414 field_26982 = register("block.amethyst_block.hit");
    public static final class_3414 field_15151 = register("entity.arrow.hit");

    private static class_3414 register(String id) {
        return class_2378.method_10230(class_7923.field_41172, class_2960.method_60656(id), class_3414.method_47908(class_2960.method_60656(id)));
    }
}
