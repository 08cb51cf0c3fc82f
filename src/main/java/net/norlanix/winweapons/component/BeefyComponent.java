/*
 * Tracks a per-entity countdown tied to the BEEFY status effect. The value is saved in NBT under
 * BeefyTicks and sent to clients through the BEEFY component key in WinWeaponsEntityComponents.
 * Callers start it with setBeefyTicks, and tick counts it down, clearing it early once the
 * entity's method_6059 check for BEEFY fails.
 */
package net.norlanix.winweapons.component;

import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsStatusEffects;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.component.tick.CommonTickingComponent;

public class BeefyComponent implements AutoSyncedComponent, CommonTickingComponent {
    private final class_1309 livingEntity;
    /**
     * Remaining ticks, where 0 means inactive; tick never takes it below 0.
     */
    private int beefyTicks;

    public BeefyComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    @Override
    public void readFromNbt(class_2487 nbt, class_7225.class_7874 wrapperLookup) {
        this.beefyTicks = nbt.method_10550("BeefyTicks");
    }

    @Override
    public void writeToNbt(class_2487 nbt, class_7225.class_7874 wrapperLookup) {
        nbt.method_10569("BeefyTicks", this.beefyTicks);
    }

    @Override
    public void tick() {
        boolean shouldSync = false;

        if (beefyTicks > 0) {
            beefyTicks--;
            // Syncs on every tenth value rather than every tick, so a countdown set to 25 syncs at
            // 20, 10 and 0.
            if (beefyTicks % 10 == 0) shouldSync = true;

            // When the BEEFY check fails, the countdown drops to 0 at once and a sync is forced,
            // so clients see it end even between multiples of 10.
            if (!livingEntity.method_6059(WinWeaponsStatusEffects.BEEFY)) {
                beefyTicks = 0;
                shouldSync = true;
}
        }

        if (shouldSync) this.sync();
    }

    public int getBeefyTicks() {
        return beefyTicks;
    }

    public void setBeefyTicks(int value) {
        this.beefyTicks = value;
        this.sync();
}
    public void sync() {
        WinWeaponsEntityComponents.BEEFY.sync(livingEntity);
}
}
