// Stand-in for Minecraft 1.21.1 ThrownItemEntity (intermediary class_3857): a thrown projectile showing an item stack.
package net.minecraft;

public abstract class class_3857 extends class_1676 implements class_3856 {
    protected class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    protected class_3857(class_1299<? extends class_3857> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        this.method_23327(x, y, z);
    }

    protected class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world);
        this.method_7432(owner);
    }

    protected abstract class_1792 method_16942();

    @Override
    public class_1799 method_7495() {
        // Always a new stack of the default item in this stub; the game returns the stack kept in
        // its tracked data.
        return new class_1799(method_16942());
    }

    @Override
    protected double method_7490() {
        return 0.03;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_239 hit = getCollision();
        if (hit != null) this.method_7488(hit);
        if (method_31481()) return;
        this.flyOn();
    }
}
