// Stand-in for Minecraft 1.21.1 SpriteProvider (intermediary class_4002); a sprite is its texture id.
package net.minecraft;

public interface class_4002 {
    class_2960 method_18138(int age, int maxAge);

    class_2960 method_18139(class_5819 random);
}
