/*
 * Projectile whose strength comes from which of four items its launch stack matches, stored as the
 * synced SHARD_COUNT. A successful entity hit, any block hit, or field_6012 passing 200 runs
 * collisionEffects. That method damages living entities in a box sized by the count, plays a sound
 * and particle, and spawns that many CrystalBulletShardEntity. Each of those paths then sets
 * DISCARD_TICKS to 10 and zeroes velocity. method_5773 counts the value down and calls
 * method_31472 near the end, while method_5740 reports true for as long as the countdown is
 * positive.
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
import net.minecraft.class_238;
import net.minecraft.class_2668;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_6025;
import net.norlanix.winweapons.init.WinWeaponsDamageTypes;
import net.norlanix.winweapons.init.WinWeaponsEntityTypes;
import net.norlanix.winweapons.init.WinWeaponsParticles;
import net.norlanix.winweapons.init.WinWeaponsSounds;

public class CrystalBulletEntity extends class_1665
{
    /**
     * Synced shard count with builder default 0; only the two spawning constructors overwrite it,
     * from the launch stack.
     */
    private static final class_2940<Integer> SHARD_COUNT = class_2945.method_12791(CrystalBulletEntity.class, class_2943.field_13327);
    /**
     * Zero means the burst has not happened yet; a positive value is the countdown that ends in
     * method_31472.
     */
    private static final class_2940<Integer> DISCARD_TICKS = class_2945.method_12791(CrystalBulletEntity.class, class_2943.field_13327);

    /**
     * This constructor leaves both synced values at 0, so collisionEffects returns early and
     * method_7490 yields 0.0 for such a bullet.
     */
    public CrystalBulletEntity(class_1299<? extends class_1665> entityType, class_1937 world) {
        super(entityType, world);
    }

    public CrystalBulletEntity(class_1937 world, class_1309 owner, class_1799 stack, class_1799 weaponStack) {
        super(WinWeaponsEntityTypes.CRYSTAL_BULLET_ENTITY, owner, world, stack, weaponStack);
        this.field_6011.method_12778(SHARD_COUNT, getShardCountFromStack(stack));
        this.field_6011.method_12778(DISCARD_TICKS, 0);
        this.method_7432(owner);
    }

    /**
     * Passes a null weapon stack and sets no owner, so the damage sources built later fall back to
     * the bullet itself.
     */
    public CrystalBulletEntity(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(WinWeaponsEntityTypes.CRYSTAL_BULLET_ENTITY, x, y, z, world, stack, null);
        this.field_6011.method_12778(SHARD_COUNT, getShardCountFromStack(stack));
        this.field_6011.method_12778(DISCARD_TICKS, 0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(SHARD_COUNT, 0);
        builder.method_56912(DISCARD_TICKS, 0);
    }

    public int getShardCount() {
        return field_6011.method_12789(SHARD_COUNT);
    }

    public int getDiscardTicks() {
        return field_6011.method_12789(DISCARD_TICKS);
    }
    public void setDiscardTicks(int value) {
        this.field_6011.method_12778(DISCARD_TICKS, value);
    }

    /**
     * Items other than these four give 0, which turns collisionEffects into a no-op.
     */
    private int getShardCountFromStack(class_1799 stack) {
        if (stack.method_31574(class_1802.field_27069)) {
            return 17;
        } else if (stack.method_31574(class_1802.field_27068)) {
            return 14;
        } else if (stack.method_31574(class_1802.field_27067)) {
            return 10;
        } else if (stack.method_31574(class_1802.field_27066)) {
            return 7;
        }
        return 0;
    }


    /**
     * Example with 10 shards: area damage 2 + 10*0.2 = 4.0, box grown by 10/4 = 2.5 on every side,
     * then 10 shards. With 0 shards the early return skips damage, sound, particle and shards.
     */
    private void collisionEffects() {
        if (getShardCount() <= 0) {
            return;
        }
        int shardCount = getShardCount();
        float velocityMultiplier = 0.65f;
        // Everything below runs only when the world is a class_3218; elsewhere the call does
        // nothing.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            float damage = 2.0f + this.getShardCount() * 0.2f;
            var owner = this.method_24921();
            // Float division keeps the fraction: 7 shards grow the box by 1.75, not 1.
            class_238 box = this.method_5829().method_1014(this.getShardCount()/4f);
            for(var livingEntity : serverWorld.method_18467(class_1309.class, box)) {
                // Only the owner is skipped, so the entity struck directly in method_7454 is also
                // caught by this area damage.
                if (livingEntity != this.method_24921()) {
                    livingEntity.method_5643(serverWorld.method_48963().method_48819(this, owner != null ? owner : this), damage);
                }
            }
            // Pitch is 1.2 divided by (0.2 times a random value plus 0.9); a random value of 0.5
            // gives exactly 1.2.
            this.method_5783(class_3417.field_15152.comp_349(), 6.0F, 1.2F / (this.field_5974.method_43057() * 0.2F + 0.9F));
            serverWorld.method_14199(WinWeaponsParticles.CRYSTAL_EXPLOSION_PARTICLE, this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
            // shard count (number of shards) = 0 > = 4 > = 7 > 10 > 14 > 17
            // 0.025, 0.05, 0.075, 0.1, 0.15
            for(int i = 0; i < shardCount; i++) { // "trigger" our explosion by spawning crystal bullet shard entities
                // Every shard starts at the bullet's current position and inherits the bullet's
                // owner.
                CrystalBulletShardEntity crystalBulletShardEntity = new CrystalBulletShardEntity(serverWorld, this.method_19538());
                crystalBulletShardEntity.method_7432(this.method_24921());
                // Each direction component is a random value scaled by 0.65, and 0.65 is also
                // passed as the speed argument.
                crystalBulletShardEntity.method_7485(this.method_59922().method_43059() * velocityMultiplier, this.method_59922().method_43059() * velocityMultiplier, this.method_59922().method_43059() * velocityMultiplier, velocityMultiplier, 0.0f);
                serverWorld.method_8649(crystalBulletShardEntity);
            }
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Timeout burst in place; requiring a zero counter stops it from firing again while a
        // countdown already runs.
        if (this.field_6012 > 200 && getDiscardTicks() == 0) {
            collisionEffects();
            this.setDiscardTicks(10);
            this.method_18800(0.0, 0.0, 0.0);
        }
        // Trace: from 10 the stored value goes 9, 8, ... and on the ninth decrement, when it
        // becomes 1, method_31472 is called; the timeout path's first decrement happens in the
        // same call that set 10.
        int discardTicks = getDiscardTicks();
        if (discardTicks > 0) {
            this.setDiscardTicks(discardTicks - 1);
            if ((discardTicks - 1) == 1) {
                this.method_31472();
            }
        }
    }

    protected class_1799 method_57314() { return new class_1799(class_1802.field_27063); }

    /**
     * Shard count to return value: 1–4 gives 0.025, 5–7 0.05, 8–10 0.075, 11–14 0.1, above 14
     * 0.15; so the stack-derived 7, 10, 14, 17 map to 0.05, 0.075, 0.1, 0.15.
     */
    protected double method_7490() {
        int shardCount = getShardCount();
        if (shardCount <= 0) {
            return 0.0;
        }
        if (shardCount <= 4) {
            return 0.025;
        } else if (shardCount <= 7) {
            return 0.05;
        } else if (shardCount <= 10) {
            return 0.075;
        } else if (shardCount <= 14) {
            return 0.1;
        }
        return 0.15;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        var entity = entityHitResult.method_17782();
        var owner = this.method_24921();
        var world = this.method_37908();
        // Example: 17 shards give 11 + 4.25 = 15.25, and 25.925 after the 1.7 factor when
        // method_31747 is false.
        float damage = 11.0f + getShardCount() * 0.25f;
        var damageSource = WinWeaponsDamageTypes.create(WinWeaponsDamageTypes.CRYSTAL_PISTOL_BULLET, this.method_37908(), owner != null ? owner : this);
        if (entity instanceof class_1309 livingEntity) {
            if (owner instanceof class_1309 livingOwner) {
                livingOwner.method_6114(entity);
            }
            if (!livingEntity.method_31747()) {
                damage *= 1.7f; // if the entity is not a player, increase damage by 70%
            }
        }


        // If method_5643 returns false, or the type is field_6091, nothing below runs: no burst
        // and no countdown, so the bullet carries on.
        if (entity.method_5643(damageSource, damage) && entity.method_5864() != class_1299.field_6091) {
            if (entity instanceof class_1309 livingEntity) {
                this.method_59957(livingEntity, damageSource);
                if (world instanceof class_3218 serverWorld) {
                    class_1890.method_60619(serverWorld, livingEntity, damageSource, this.method_59958());
                }

                this.method_7450(livingEntity);
                // The packet goes to the owner only when the target is another entity with
                // method_31747 true, the owner is a class_3222, and method_5701 is false.
                if (livingEntity != owner && livingEntity.method_31747() && owner instanceof class_3222 serverPlayerEntity && !this.method_5701()) {
                    serverPlayerEntity.field_13987.method_14364(new class_2668(class_2668.field_25651, 0.0f));
                }
            }

            this.method_5783(WinWeaponsSounds.CRYSTAL_PISTOL_HIT, 1.0f, 1.2f / (this.field_5974.method_43057() * 0.2F + 0.9F));
            // The burst follows the direct damage, so a living target in the box takes both.
            collisionEffects();
            this.setDiscardTicks(10);
            this.method_18800(0.0, 0.0, 0.0);
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        this.method_7444(WinWeaponsSounds.CRYSTAL_PISTOL_HIT);
        super.method_24920(blockHitResult);
        // Unlike entity hits, block hits burst unconditionally, without any damage check.
        collisionEffects();
        this.setDiscardTicks(10);
        this.method_18800(0.0, 0.0, 0.0);
    }

    protected boolean method_26958(class_1297 entity) {
        // Owner excluded, plus any class_6025 whose method_35057 equals the owner; with a null
        // owner that also excludes class_6025 entities whose method_35057 is null.
        return super.method_26958(entity) && entity != this.method_24921() && (!(entity instanceof class_6025 tameableEntity) || tameableEntity.method_35057() != this.method_24921());
    }

    protected boolean method_34713(class_1657 player) {
        return false;
    }

    public boolean method_5740() {
        // Stays true during the whole countdown even if the parent result is false.
        return super.method_5740() || this.getDiscardTicks() > 0;
    }

    protected float method_7436() {
        return 0.3F;
    }

}
