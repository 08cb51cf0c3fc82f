// Stand-in for Minecraft 1.21.1 AttributeModifierSlot (intermediary class_9274).
package net.minecraft;

public enum class_9274 {
    field_49216,
    field_49217,
    field_49218
}
