// Stand-in for Minecraft 1.21.1 Registries (intermediary class_7923): the registries the mod and the stand-in use.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_3414> field_41172 = create("sound_event");
    public static final class_2378<class_1291> field_41174 = create("mob_effect");
    public static final class_7922<class_2248> field_41175 = create("block");
    public static final class_7922<class_1299<?>> field_41177 = create("entity_type");
    public static final class_7922<class_1792> field_41178 = create("item");
    public static final class_2378<class_2396<?>> field_41180 = create("particle_type");
    public static final class_2378<class_1865<?>> field_41189 = create("recipe_serializer");
    public static final class_2378<class_1320> field_41190 = create("attribute");
    public static final class_2378<class_3448<?>> field_41193 = create("stat_type");
    public static final class_2378<class_1761> field_44687 = create("item_group");
    public static final class_2378<class_9331<?>> field_49658 = create("data_component_type");
    public static final class_2378<class_9360.class_8745<?>> field_49912 = create("item_sub_predicate_type");

    /**
     * No default id is passed, where the game's block and item registries default to air and
     * entity types to pig.
     */
    private static <T> class_2370<T> create(String id) {
        return new class_2370<>(class_5321.method_29180(class_2960.method_60656(id)));
    }
}
