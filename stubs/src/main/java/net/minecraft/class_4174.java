// Stand-in for Minecraft 1.21.1 FoodComponent (intermediary class_4174).
package net.minecraft;

public record class_4174(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds) {
    public int method_58399() {
        return (int) (eatSeconds * 20);
    }
}
