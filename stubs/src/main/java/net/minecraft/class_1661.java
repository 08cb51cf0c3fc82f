// Stand-in for Minecraft 1.21.1 PlayerInventory (intermediary class_1661): 36 main slots, the selected hotbar slot and the offhand.
package net.minecraft;

public class class_1661 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 method_7391() {
        return field_7547.get(field_7545);
    }

    /** Ticks each stack as the game does, the selected one with selected = true. */
    public void method_7381() {
        for (int i = 0; i < field_7547.size(); i++) {
            field_7547.get(i).method_7917(field_7546.method_37908(), field_7546, i, i == field_7545);
        }
        field_7544.get(0).method_7917(field_7546.method_37908(), field_7546, 0, false);
    }
}
