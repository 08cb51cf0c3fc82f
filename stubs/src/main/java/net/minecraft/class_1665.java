// Stand-in for Minecraft 1.21.1 PersistentProjectileEntity (intermediary class_1665): flies with gravity and drag, hits
// entities or blocks, then stays in ground counting field_7576.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public boolean field_7588;
    public int field_7576;
    private double damage = 2.0;
    private class_3414 sound = this.method_7440();
    private class_1799 stack = this.method_57314();
    private class_1799 weapon;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world, class_1799 stack, class_1799 weapon) {
        this(type, world);
        this.stack = stack.method_7972();
        this.weapon = weapon != null ? weapon.method_7972() : null;
        this.method_23327(x, y, z);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, class_1799 stack, class_1799 weapon) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world, stack, weapon);
        this.method_7432(owner);
    }

    protected abstract class_1799 method_57314();

    public class_1799 method_54759() { return stack; }
    @Override public class_1799 method_59958() { return weapon; }
    public void method_7438(double damage) { this.damage = damage; }
    public double method_7448() { return damage; }
    public void method_7444(class_3414 sound) { this.sound = sound; }
    protected class_3414 method_7440() { return class_3417.field_15151; }
    protected float method_7436() { return 0.6F; }
    @Override protected double method_7490() { return 0.05; }
    protected boolean method_34713(class_1657 player) { return false; }

    protected void method_59957(class_1309 target, class_1282 source) {
    }

    protected void method_7450(class_1309 target) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().method_8320(method_24515()).method_26215()) field_7588 = true;
        if (field_7588) {
            field_7576++;
            return;
        }
        field_7576 = 0;
        class_239 hit = getCollision();
        if (hit != null) this.method_7488(hit);
        if (method_31481()) return;
        this.flyOn();
    }

    /** The rest of the way to the hit point becomes the velocity, the projectile steps back 0.05 along it and is in ground,
     * with the hit sound; the tick's move then carries it to just short of the hit point. */
    @Override
    protected void method_24920(class_3965 blockHitResult) {
        class_243 rest = blockHitResult.method_17784().method_1020(method_19538()), back = rest.method_1029().method_1021(0.05);
        method_18799(rest);
        method_23327(method_23317() - back.field_1352, method_23318() - back.field_1351, method_23321() - back.field_1350);
        field_7588 = true;
        this.method_5783(sound, 1.0F, 1.2F / (field_5974.method_43057() * 0.2F + 0.9F));
    }
}
