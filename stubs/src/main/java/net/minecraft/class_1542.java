// Stand-in for Minecraft 1.21.1 ItemEntity (intermediary class_1542): a dropped stack; destroying it tells its item.
package net.minecraft;

public class class_1542 extends class_1297 {
    public static final class_1299<class_1542> TYPE = class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("item"),
            class_1299.class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25F, 0.25F).method_5905("item"));
    private class_1799 stack = class_1799.field_8037;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(TYPE, world);
        this.method_23327(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || method_31481()) return false;
        // Any hit destroys the item here, while the game's dropped item has health that damage
        // must use up first.
        method_31472();
        stack.method_7909().method_33261(this);
        return true;
    }

    @Override protected void method_5693(class_2945.class_9222 builder) { }
    @Override protected void method_5749(class_2487 nbt) { }
    @Override protected void method_5652(class_2487 nbt) { }
}
