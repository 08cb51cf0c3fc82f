/*
 * Small projectile spawned by CrystalBulletEntity's burst. Every constructor calls method_7438
 * with 6.0 and sets method_7440's sound through method_7444. On a hit it deals method_7448() as
 * damage and removes itself if that damage lands. If the damage fails, it bounces via method_59859
 * with a fifth of its velocity. method_5773 also removes it once field_7576 exceeds 1 or
 * field_6012 exceeds 120.
 */
package net.norlanix.winweapons.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2668;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3966;
import net.minecraft.class_9109;
import net.norlanix.winweapons.init.WinWeaponsDamageTypes;
import net.norlanix.winweapons.init.WinWeaponsEntityTypes;

public class CrystalBulletShardEntity extends class_1665 {
    public CrystalBulletShardEntity(class_1299<? extends CrystalBulletShardEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_7438(6.0);
        this.method_7444(this.method_7440());
    }

    public CrystalBulletShardEntity(class_1937 world, double x, double y, double z) {
        super(WinWeaponsEntityTypes.CRYSTAL_BULLET_SHARD_ENTITY, world);
        // The parent constructor used here takes no coordinates, so position is applied afterwards
        // through method_30634.
        this.method_30634(x, y, z);
        this.method_7438(6.0);
        this.method_7444(this.method_7440());
    }

    /**
     * Overload used by CrystalBulletEntity.collisionEffects; unpacks the vector into the same
     * three coordinates.
     */
    public CrystalBulletShardEntity(class_1937 world, class_243 pos) {
        super(WinWeaponsEntityTypes.CRYSTAL_BULLET_SHARD_ENTITY, world);
        this.method_30634(pos.method_10216(), pos.method_10214(), pos.method_10215());
        this.method_7438(6.0);
        this.method_7444(this.method_7440());
    }
    @Override
    public void method_5773() {
        super.method_5773();
        // Both removal checks run after super.method_5773 and independently of each other.
        if (this.field_7576 > 1) {
            this.method_31472();
        }

        if (this.field_6012 > 120) {
            this.method_31472();
        }
    }
    protected void method_7454(class_3966 entityHitResult) {
        var entity = entityHitResult.method_17782();
        var owner = this.method_24921();
        var world = this.method_37908();
        var damageSource = WinWeaponsDamageTypes.create(WinWeaponsDamageTypes.CRYSTAL_PISTOL_BULLET, world, owner != null ? owner : this);
        // Unlike CrystalBulletEntity, method_6114 is called for any hit entity, not only
        // class_1309 ones.
        if (owner instanceof class_1309 livingOwner) {
            livingOwner.method_6114(entity);
        }

        // Damage is method_7448() as a float, with no player or non-player scaling.
        if (entity.method_5643(damageSource, (float) this.method_7448()) && entity.method_5864() != class_1299.field_6091) {
            if (entity instanceof class_1309 livingEntity) {
                this.method_59957(livingEntity, damageSource);
                if (world instanceof class_3218 serverWorld) {
                    class_1890.method_60619(serverWorld, livingEntity, damageSource, this.method_59958());
                }

                this.method_7450(livingEntity);
                // Tests for class_1657 by type rather than through method_31747 as the bullet
                // does.
                if (livingEntity != owner && livingEntity instanceof class_1657 && owner instanceof class_3222 serverPlayerOwner && !this.method_5701()) {
                    serverPlayerOwner.field_13987.method_14364(new class_2668(class_2668.field_25651, 0.0f));
                }
            }

            this.method_5783(this.method_7440(), 1.0f, 1.2f / (this.field_5974.method_43057() * 0.2F + 0.9F));
            this.method_31472();

        } else {
            // Each failed hit scales velocity by 0.2, e.g. a component of 1.0 becomes 0.2, then
            // 0.04; removal only happens where method_8608 is false, once method_1027 of the
            // velocity drops below 1.0E-7.
            this.method_59859(class_9109.field_48348, entity, this.method_24921(), false);
            this.method_18799(this.method_18798().method_1021(0.2));
            if (!this.method_37908().method_8608() && this.method_18798().method_1027() < 1.0E-7) {
                this.method_31472();
            }
        }
    }

    @Override
    protected boolean method_26958(class_1297 entity) {
        // Excludes only the owner; there is no class_6025 check here.
        return super.method_26958(entity) && entity != this.method_24921();
    }

    /**
     * The same sound is used as the default in every constructor and on a successful hit.
     */
    protected class_3414 method_7440() {
        return class_3417.field_26979;
    }

    protected class_1799 method_57314() { return class_1802.field_27063.method_7854(); }
    protected boolean method_34713(class_1657 player) {  return false; }
}
