// Stand-in for Minecraft 1.21.1 ModelIdentifier (intermediary class_1091): a model id and its variant.
package net.minecraft;

public final class class_1091 {
    final class_2960 id;
    private final String variant;

    public class_1091(class_2960 id, String variant) {
        this.id = id;
        this.variant = variant;
    }

    public String method_4740() {
        return variant;
    }

    @Override
    public String toString() {
        return id + "#" + variant;
    }
}
