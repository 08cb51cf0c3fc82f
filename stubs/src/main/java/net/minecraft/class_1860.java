// Stand-in for Minecraft 1.21.1 Recipe (intermediary class_1860).
package net.minecraft;

/**
 * Lacks Minecraft's required getResult.
 */
public interface class_1860<T extends class_9695> {
    boolean method_8115(T input, class_1937 world);

    class_1799 method_8116(T input, class_7225.class_7874 lookup);

    boolean method_8113(int width, int height);

    class_1865<?> method_8119();

    class_3956<?> method_17716();
}
