// Stand-in for Minecraft 1.21.1 ToolMaterial (intermediary class_1832).
package net.minecraft;

public interface class_1832 {
    float method_8028();
}
