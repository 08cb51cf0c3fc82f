/*
 * Holds debuff timers for an entity: fragility, regen lock, confusion, and a tether that pulls the
 * entity toward another entity chosen by id. The timers are saved in NBT and synced through the
 * WINNING_HAND_EFFECTS key. Setters start a timer, and tick decrements each one. While tethered,
 * tick also moves the entity toward the target and ends the tether early once accumulated damage
 * reaches 14. setTetherPointId does not sync, so calling it before setTetheredTicks lets that
 * setter's sync carry the id.
 */
package net.norlanix.winweapons.component;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.component.tick.CommonTickingComponent;

public class WinningHandEffectComponent implements AutoSyncedComponent, CommonTickingComponent {
    private final class_1309 livingEntity;
    private int fragilityTicks;
    private int regenLockTicks;
    private int confusionTicks;
    private int tetheredTicks;
    private int tetherPointId;
    private double tetheredDamageCounter;
    /**
     * Entity position captured when a tether starts and cleared when it ends; it is not part of
     * the NBT data.
     */
    private class_243 tetherPoint;

    public WinningHandEffectComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    @Override
    public void readFromNbt(class_2487 nbt, class_7225.class_7874 wrapperLookup) {
        fragilityTicks = nbt.method_10550("FragilityTicks");
        // The regen lock timer is stored under the key RegenFreezeTicks, so the key differs from
        // the field name.
        regenLockTicks = nbt.method_10550("RegenFreezeTicks");
        confusionTicks = nbt.method_10550("ConfusionTicks");
        tetheredTicks = nbt.method_10550("TetheredTicks");
        tetherPointId = nbt.method_10550("TetherPointId");
        tetheredDamageCounter = nbt.method_10574("TetheredDamageCounter");
    }

    @Override
    public void writeToNbt(class_2487 nbt, class_7225.class_7874 wrapperLookup) {
        nbt.method_10569("FragilityTicks", fragilityTicks);
        nbt.method_10569("RegenFreezeTicks", regenLockTicks);
        nbt.method_10569("ConfusionTicks", confusionTicks);
        nbt.method_10569("TetheredTicks", tetheredTicks);
        nbt.method_10569("TetherPointId", tetherPointId);
        nbt.method_10549("TetheredDamageCounter", tetheredDamageCounter);
    }

    @Override
    public void tick() {
        // These three timers count down without syncing. This component ticks on both sides, so
        // client copies decrement too, and only the setters push new values.
        if (fragilityTicks > 0) fragilityTicks--;
        if (regenLockTicks > 0) regenLockTicks--;
        if (confusionTicks > 0) confusionTicks--;
        if (tetheredTicks > 0) {
            tetheredTicks--;
            // An id of 0 means no target, so only the timer runs.
            if (tetherPointId != 0) {
                class_1297 tetherEntity = livingEntity.method_37908().method_8469(tetherPointId);
                if (tetherEntity != null) {
                    // pull the entity towards the tether entity
                    double squaredDistance = livingEntity.method_5649(tetherEntity.method_23317(), tetherEntity.method_23318(), tetherEntity.method_23321());
                    // Each axis offset is divided by the squared distance, so the pull weakens as
                    // the gap grows. For example, 4 blocks along X gives 4/16 = 0.25, and 0.25² ×
                    // 0.4 adds 0.025 to velocity. copySign restores the direction that squaring
                    // lost.
                    double ratioX = (tetherEntity.method_23317() - livingEntity.method_23317()) / squaredDistance;
                    double ratioY = (tetherEntity.method_23318() - livingEntity.method_23318()) / squaredDistance;
                    double ratioZ = (tetherEntity.method_23321() - livingEntity.method_23321()) / squaredDistance;
                    livingEntity.method_18799(livingEntity.method_18798().method_1031(Math.copySign(ratioX * ratioX * 0.4, ratioX), Math.copySign(ratioY * ratioY * 0.4, ratioY), Math.copySign(ratioZ * ratioZ * 0.4, ratioZ)));
                    // The entity's Y position is also shifted by 1.5% of the vertical gap each
                    // tick, so a target 10 blocks above lifts it by 0.15.
                    livingEntity.method_23327(livingEntity.method_23317(), (livingEntity.method_23318() + (tetherEntity.method_23318() - livingEntity.method_23318()) * 0.015), livingEntity.method_23321());
                    livingEntity.field_6007 = true;
                }
            }
            // A damage total of 14 or more breaks the tether early. Zeroing tetheredTicks here
            // lets the next block run the shared cleanup on this same tick.
            if (tetheredDamageCounter >= 14) {
                tetheredTicks = 0;
                tetheredDamageCounter = 0.0;
            }
            // Cleanup and a sync happen only when the tether ends, whether by timeout or by
            // damage.
            if (tetheredTicks == 0) {
                tetheredDamageCounter = 0.0;
                tetherPoint = null;
                this.sync();
            }
        }
    }

    public int getFragilityTicks() {
        return fragilityTicks;
    }

    public void setFragilityTicks(int value) {
        this.fragilityTicks = value;
        this.sync();
}
    public int getRegenLockTicks() {
        return regenLockTicks;
    }

    public void setRegenLockTicks(int value) {
        this.regenLockTicks = value;
        this.sync();
}
    public int getConfusionTicks() {
        return confusionTicks;
    }

    public void setConfusionTicks(int value) {
        this.confusionTicks = value;
        this.sync();
}
    public int getTetheredTicks() {
        return tetheredTicks;
    }

    public void setTetheredTicks(int ticks) {
        // Starting a tether resets the damage total and records the current position; the target
        // id is not set here.
        this.tetheredTicks = ticks;
        this.tetheredDamageCounter = 0.0;
        this.tetherPoint = livingEntity.method_19538();
        this.sync();
}
    /**
     * The entity the tether pulls toward; 0 for none.
     */
    public void setTetherPointId(int entityId) {
        // Not synced here, so the id reaches clients only with a later sync, such as the one in
        // setTetheredTicks.
        this.tetherPointId = entityId;
    }

    public double getTetheredDamageCounter() {
        return tetheredDamageCounter;
    }

    public void increaseTetheredDamageCounter(double value) {
        // Adds to the running total that tick compares against 14. For example, hits of 6 and 9
        // total 15 and end the tether on the next tick.
        this.tetheredDamageCounter = this.tetheredDamageCounter + value;
        this.sync();
}
    public void sync() {
        WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.sync(livingEntity);
}
}
