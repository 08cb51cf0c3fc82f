/*
 * Thrown class_3857 projectile whose item is WinWeaponsItems.HEAVY_BRICK. An entity hit adds its
 * own damage after the parent handling and plays BRICK_HIT. A block hit first breaks field_10033
 * or field_10285 blocks at the hit position on the server, then defers to the parent and plays
 * BRICK_HIT. method_7488 calls its parent and then, on the server, sends status 3 and calls
 * method_31472. method_5711 answers status 3 with eight item particles.
 */
package net.norlanix.winweapons.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2392;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.norlanix.winweapons.init.WinWeaponsDamageTypes;
import net.norlanix.winweapons.init.WinWeaponsEntityTypes;
import net.norlanix.winweapons.init.WinWeaponsItems;
import net.norlanix.winweapons.init.WinWeaponsSounds;

public class HeavyBrickEntity extends class_3857 {
    public HeavyBrickEntity(class_1299<? extends HeavyBrickEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public HeavyBrickEntity(class_1937 world, class_1309 owner) {
        super(WinWeaponsEntityTypes.HEAVY_BRICK_ENTITY, owner, world);
        this.method_7432(owner);
    }

    public HeavyBrickEntity(class_1937 world, double x, double y, double z) {
        super(WinWeaponsEntityTypes.HEAVY_BRICK_ENTITY, x, y, z, world);
    }

    protected class_1792 method_16942() {  return WinWeaponsItems.HEAVY_BRICK; } // re-routing for HeavyBrickEntity to the brick

    /**
     * Builds a new field_8621 stack and particle effect on every call.
     */
    private class_2394 getParticleParameters() {
        class_1799 itemStack = new class_1799(class_1802.field_8621);
        return new class_2392(class_2398.field_11218, itemStack);
    }

    /**
     * Only status 3 is handled; other values are ignored, and the parent is not called.
     */
    public void method_5711(byte status) {
        if (status == 3) {
            class_2394 particleEffect = this.getParticleParameters();

            for(int i = 0; i < 8; ++i) {
                // Each offset is an integer from method_43048(10) times 0.1 minus 0.5; a draw of 3
                // gives −0.2 and a draw of 0 gives −0.5.
                this.method_37908().method_8406(particleEffect, this.method_23317() + this.field_5974.method_43048(10) * 0.1f - 0.5, this.method_23318() + this.field_5974.method_43048(10) * 0.1f - 0.5, this.method_23321() + this.field_5974.method_43048(10) * 0.1f - 0.5, 0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        class_1297 entity = entityHitResult.method_17782();
        if (entity instanceof class_1309 livingEntity) {
            // Trace: a class_1657 at full health takes 4 × 1.4 = 5.6, any other class_1309 at full
            // health takes 11.2, otherwise 4 or 8. The full-health test is exact float equality
            // between method_6032 and method_6063.
            float damage = 8.0f;
            if (entity instanceof class_1657) {
                damage = 4.0f;
            }
            if (livingEntity.method_6032() == livingEntity.method_6063()) { // bonus damage against targets at full health
                damage *= 1.4f;
            }
            // method_24921() is passed as-is, with no fallback to the brick when it is null.
            entity.method_5643(WinWeaponsDamageTypes.create(WinWeaponsDamageTypes.THROWN_BRICK, this.method_37908(), this.method_24921()), damage);
        }
        // Plays after every entity hit, whether or not the entity was a class_1309.
        this.method_37908().method_8396(null, this.method_24515(), WinWeaponsSounds.BRICK_HIT, class_3419.field_15254, 1.0f, 1.2f / (this.field_5974.method_43057() * 0.2F + 0.9F));
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        class_1937 world = this.method_37908();
        class_2338 blockPos = blockHitResult.method_17777();
        // the brick breaks these blocks on impact
        if (!world.method_8608()) {
            if (world.method_8320(blockPos).method_27852(class_2246.field_10033)) {
                world.method_8651(blockPos, false, this.method_24921());
            }
            // The state is read again here, after the first check may already have broken the
            // block.
            if (world.method_8320(blockPos).method_27852(class_2246.field_10285)) {
                world.method_8651(blockPos, false, this.method_24921());
            }
        }
        // The parent handling runs only after any breaking.
        super.method_24920(blockHitResult);
        this.method_37908().method_8396(null, this.method_24515(), WinWeaponsSounds.BRICK_HIT, class_3419.field_15254, 1.0f, 1.2f / (this.field_5974.method_43057() * 0.2F + 0.9F));
    }

    @Override
    protected void method_7488(class_239 hitResult) {  // Called when the brick collides with a block or entity.
        super.method_7488(hitResult);
        class_1937 world = this.method_37908();
        if (!world.method_8608()) { // the server tells clients to show the break particles
            // Status 3 is what makes method_5711 spawn the particles.
            world.method_8421(this, (byte) 3);
            this.method_31472();
        }
    }
}
