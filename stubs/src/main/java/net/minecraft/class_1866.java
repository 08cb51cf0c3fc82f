// Stand-in for Minecraft 1.21.1 SpecialRecipeSerializer (intermediary class_1866): a special recipe only has a category.
package net.minecraft;

import com.google.gson.JsonObject;

public class class_1866<T extends class_1852> implements class_1865<T> {
    private final class_7709<T> factory;

    public class_1866(class_7709<T> factory) {
        this.factory = factory;
    }

    @Override
    public T read(JsonObject json) {
        String category = json.has("category") ? json.get("category").getAsString() : "misc";
        return factory.create(switch (category) {
            case "building" -> class_7710.field_40251;
            case "redstone" -> class_7710.field_40252;
            case "equipment" -> class_7710.field_40253;
            // Unknown names become this default; Minecraft's codec rejects them.
            default -> class_7710.field_40254;
        });
    }

    @FunctionalInterface
    public interface class_7709<T extends class_1860<?>> {
        T create(class_7710 category);
    }
}
