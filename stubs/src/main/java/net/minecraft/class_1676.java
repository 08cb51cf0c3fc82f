// Stand-in for Minecraft 1.21.1 ProjectileEntity (intermediary class_1676): owner, aimed velocity and the collision that
// hands on to onEntityHit / onBlockHit.
package net.minecraft;

import java.util.UUID;

public abstract class class_1676 extends class_1297 implements class_8046 {
    private class_1297 owner;
    private UUID ownerUuid;
    private boolean leftOwner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    @Override
    public class_1297 method_24921() {
        if (owner == null && ownerUuid != null && method_37908() instanceof class_3218 world) owner = world.method_14190(ownerUuid);
        return owner;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // LeftOwner is neither read nor written here, while the game saves it along with the
        // owner.
        if (nbt.method_25928("Owner")) ownerUuid = nbt.method_25926("Owner");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
    }

    @Override
    public void method_5773() {
        if (!leftOwner) {
            class_1297 shooter = method_24921();
            leftOwner = shooter == null || !shooter.method_5829().method_1014(1.0).method_994(method_5829());
        }
        super.method_5773();
    }

    public void method_7485(double x, double y, double z, float power, float uncertainty) {
        // Spread here is Gaussian, scaled by 0.0075 per unit of uncertainty, while the game uses a
        // triangular spread of 0.0172275 per unit.
        class_243 v = new class_243(x, y, z).method_1029()
                .method_1031(field_5974.method_43059() * 0.0075 * uncertainty, field_5974.method_43059() * 0.0075 * uncertainty, field_5974.method_43059() * 0.0075 * uncertainty)
                .method_1021(power);
        method_18799(v);
        method_36456((float) Math.toDegrees(Math.atan2(v.field_1352, v.field_1350)));
        method_36457((float) Math.toDegrees(Math.atan2(v.field_1351, Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350))));
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double rad = Math.PI / 180;
        method_7485(-Math.sin(yaw * rad) * Math.cos(pitch * rad), -Math.sin((pitch + roll) * rad), Math.cos(yaw * rad) * Math.cos(pitch * rad), speed, divergence);
        class_243 v = shooter.method_18798();
        method_18799(method_18798().method_1031(v.field_1352, shooter.method_24828() ? 0.0 : v.field_1351, v.field_1350));
    }

    protected void method_7488(class_239 hitResult) {
        if (hitResult instanceof class_3966 entityHit) this.method_7454(entityHit);
        else if (hitResult instanceof class_3965 blockHit) this.method_24920(blockHit);
    }

    protected void method_7454(class_3966 entityHitResult) {
    }

    protected void method_24920(class_3965 blockHitResult) {
    }

    protected boolean method_26958(class_1297 entity) {
        // Only living entities can be hit here, while the game also lets other entities that
        // accept projectiles be hit.
        return entity instanceof class_1309 && entity.method_5805() && (leftOwner || entity != method_24921());
    }

    public boolean method_59859(class_9109 deflection, class_1297 deflector, class_1297 owner, boolean fromAttack) {
        deflection.deflect(this, deflector, field_5974);
        return true;
    }

    /** One tick's move along the velocity, then drag and, unless it has none, gravity. */
    protected void flyOn() {
        class_243 v = method_18798();
        method_23327(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        v = v.method_1021(0.99);
        method_18799(method_5740() ? v : v.method_1031(0, -method_7490(), 0));
    }

    /** The nearest hittable entity whose box (grown by 0.3) the move crosses before any solid block, else that block. */
    protected class_239 getCollision() {
        class_243 from = method_19538(), move = method_18798();
        class_239 best = null;
        double bestT = 1;
        int steps = (int) Math.ceil(move.method_1033() / 0.05);
        for (int i = 1; i <= steps && best == null; i++) {
            class_243 at = from.method_1019(move.method_1021((double) i / steps));
            class_2338 pos = class_2338.method_49637(at.field_1352, at.field_1351, at.field_1350);
            if (!method_37908().method_8320(pos).method_26215()) {
                best = new class_3965(at, pos);
                bestT = (double) i / steps;
            }
        }
        for (class_1297 entity : method_37908().getEntities()) {
            if (entity == this || !method_26958(entity)) continue;
            double t = intersect(entity.method_5829().method_1014(0.3), from, move);
            if (t <= bestT) {
                bestT = t;
                best = new class_3966(entity, from.method_1019(move.method_1021(t)));
            }
        }
        return best;
    }

    /** Where along from + t * move (t in 0..1) the segment enters the box, or 2 if it misses. */
    private static double intersect(class_238 box, class_243 from, class_243 move) {
        double[] lo = {box.field_1323, box.field_1322, box.field_1321}, hi = {box.field_1320, box.field_1325, box.field_1324};
        double[] p = {from.field_1352, from.field_1351, from.field_1350}, d = {move.field_1352, move.field_1351, move.field_1350};
        double enter = 0, exit = 1;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(d[axis]) < 1.0E-9) {
                if (p[axis] < lo[axis] || p[axis] > hi[axis]) return 2;
                continue;
            }
            double t1 = (lo[axis] - p[axis]) / d[axis], t2 = (hi[axis] - p[axis]) / d[axis];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return enter <= exit ? enter : 2;
    }
}
