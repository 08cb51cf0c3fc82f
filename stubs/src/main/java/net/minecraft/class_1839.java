// Stand-in for Minecraft 1.21.1 UseAction (intermediary class_1839).
package net.minecraft;

public enum class_1839 {
    field_8952,
    field_8951
}
