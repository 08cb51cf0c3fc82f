// Stand-in for Minecraft 1.21.1 RecipeSerializer (intermediary class_1865).
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_1865<T extends class_1860<?>> {
    /** Reads a recipe of this serializer from its data file. */
    T read(JsonObject json);
}
