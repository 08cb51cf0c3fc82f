/*
 * Stationary class_1297 driven by field_6012, which is saved and loaded under "Age". On the server
 * it plays an open sound at 9 and random ambient sounds between 16 and 589. From 35 to 649 it
 * refreshes a DomainComponent lock on living entities inside a growing box, and it plays a close
 * sound at 610. It is removed once field_6012 passes 700. The owner is held both as an object and
 * as a UUID; only the UUID is persisted, and getOwner resolves it lazily.
 */
package net.norlanix.winweapons.entity;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_6025;
import net.minecraft.class_8046;
import net.norlanix.winweapons.component.DomainComponent;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsEntityTypes;
import net.norlanix.winweapons.init.WinWeaponsSounds;

import org.jetbrains.annotations.Nullable;

public class DomainRiftEntity extends class_1297 implements class_8046 {
    /**
     * Incremented on every method_5773 call and exposed by getRiftAge; the schedule in method_5773
     * goes by field_6012 instead.
     */
    private static final class_2940<Integer> RIFT_AGE = class_2945.method_12791(DomainRiftEntity.class, class_2943.field_13327);
    @Nullable
    private class_1309 owner;
    @Nullable
    private UUID ownerUuid;
    /**
     * Fixed stack of field_8634, created once per rift and returned by getStack.
     */
    private final class_1799 stack = new class_1799(class_1802.field_8634);

    /**
     * Owner and UUID stay null here until method_5749 supplies a UUID.
     */
    public DomainRiftEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public DomainRiftEntity(class_1937 world, class_1309 owner) {
        super(WinWeaponsEntityTypes.DOMAIN_RIFT_ENTITY, world);
        this.field_6011.method_12778(RIFT_AGE, 0);
        this.setOwner(owner);
    }

    protected void method_5693(class_2945.class_9222 builder) { builder.method_56912(RIFT_AGE, 0); }

    /**
     * Restoring field_6012 lets a reloaded rift resume its schedule; RIFT_AGE is not saved, and
     * the owner object is left for getOwner to resolve.
     */
    protected void method_5749(class_2487 nbt) {
        this.field_6012 = nbt.method_10550("Age");
        if (nbt.method_25928("Owner")) {
            this.ownerUuid = nbt.method_25926("Owner");
        }
    }

    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Age", this.field_6012);
        if (this.ownerUuid != null) {
            nbt.method_25927("Owner", this.ownerUuid);
        }
    }

    @Override
    public void method_5773() {
        class_1937 world = this.method_37908();
        this.field_6011.method_12778(RIFT_AGE, getRiftAge() + 1);
        if (world instanceof class_3218 serverWorld) {
            if (this.field_6012 == 9) {
                serverWorld.method_45445(this, this.method_24515(), WinWeaponsSounds.RIFT_OPEN, class_3419.field_15250, 10f, 1.0f);
            }
            // One chance in 100 per call, via method_43048(100) == 0.
            if (this.field_6012 > 15 && this.field_6012 < 590 && this.method_59922().method_43048(100) == 0) {
                serverWorld.method_45445(this, this.method_24515(), WinWeaponsSounds.RIFT_AMBIENT, class_3419.field_15250, 10f, 1.2f / (this.field_5974.method_43057() * 0.2f + 0.9f));
            }
            if (this.field_6012 >= 35 && this.field_6012 < 650) {
                // "linearly" scale the box expansion
                // basically the idea is that we're pretending the "rifts" come from the rift to play. they'll always be bigger than the effects.
                if (this.field_6012 % 3 == 0) { // only update every 3 ticks, no sense in doing this every tick!!!
                    // The formula reduces to age − 30, and only ages divisible by 3 reach here: 36
                    // gives 6, 39 gives 9, and so on up to 48 giving 18; from 51 on it is fixed at
                    // 19.
                    float boxSize = this.field_6012 > 50 ? 19f : Math.clamp(2 * (this.field_6012 - 30) / 2f, 0f, 20f);
                    // After growing, the box is shifted down by 1.
                    class_238 box = this.method_5829().method_1014(boxSize).method_989(0.0, -1.0, 0.0);
                    for (class_1309 livingEntity : serverWorld.method_18467(class_1309.class, box)) {
                        // Skips only class_6025 entities not belonging to getOwner(); ordinary
                        // living entities, including the owner itself, are still locked.
                        if (livingEntity instanceof class_6025 tameableEntity && tameableEntity.method_35057() != this.getOwner()) {
                            continue;
                        }
                        DomainComponent domainComponent = WinWeaponsEntityComponents.DOMAIN.get(livingEntity);

                        // Rewritten to 5 on every third count, so an entity that stays inside gets
                        // a fresh value before three more counts pass.
                        domainComponent.setDomainLockedTicks(5);
                    }
                }
            }
            if (this.field_6012 == 610) {
                serverWorld.method_45445(this, this.method_24515(), WinWeaponsSounds.RIFT_CLOSE, class_3419.field_15250, 10f, 1.0f);
            }
        }

        // Runs on every side, not just the server.
        if (this.field_6012 > 700) {
            this.method_31472();
        }

        super.method_5773();
    }

    public int getRiftAge() {
        return this.field_6011.method_12789(RIFT_AGE);
    }

    public class_1799 getStack() { return this.stack; }

    /**
     * Keeps the object and UUID in step; passing null clears both.
     */
    public void setOwner(@Nullable class_1309 owner) {
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    @Nullable
    public class_1309 getOwner() {
        class_1937 world = this.method_37908();
        if (this.owner == null && this.ownerUuid != null && world instanceof class_3218 serverWorld) {
            class_1297 entity = serverWorld.method_14190(this.ownerUuid);
            if (entity instanceof class_1309 livingEntity) {
                this.owner = livingEntity;
            }
        }

        return this.owner;
    }

    @Nullable
    public class_1297 method_24921() {
        return this.getOwner();
    }
}
