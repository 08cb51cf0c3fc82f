// Stand-in for Minecraft 1.21.1 SoundCategory (intermediary class_3419).
package net.minecraft;

public enum class_3419 {
    field_15250,
    field_15254,
    field_15248
}
