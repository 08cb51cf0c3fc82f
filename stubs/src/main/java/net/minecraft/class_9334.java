// Stand-in for Minecraft 1.21.1 DataComponentTypes (intermediary class_9334): the types the mod and the stand-in use.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

public class class_9334 {
    /**
     * Unlike the game's, the item name, food and attribute modifier types carry no codecs here.
     */
    public static final class_9331<class_2561> field_50239 = register("item_name", b -> b);
    public static final class_9331<class_4174> field_50075 = register("food", b -> b);
    public static final class_9331<Boolean> field_50074 = register("hide_tooltip", b -> b.method_57881(Codec.BOOL));
    public static final class_9331<Boolean> field_49638 = register("hide_additional_tooltip", b -> b.method_57881(Codec.BOOL));
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers", b -> b);

    private static <T> class_9331<T> register(String id, UnaryOperator<class_9331.class_9332<T>> builder) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id), builder.apply(class_9331.method_57873()).method_57880());
    }
}
