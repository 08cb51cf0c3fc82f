// Stand-in for Minecraft 1.21.1 NbtElement (intermediary class_2520): a value an NBT compound holds.
package net.minecraft;

public interface class_2520 {
}
