// Stand-in for Minecraft 1.21.1 TextRenderer (intermediary class_327); the mod only passes it along.
package net.minecraft;

public class class_327 {
}
