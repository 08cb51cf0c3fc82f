// Stand-in for Minecraft 1.21.1 RecipeType (intermediary class_3956).
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
    class_3956<class_1860<class_9694>> field_17545 = new class_3956<>() { };
}
