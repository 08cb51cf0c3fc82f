/*
 * Holds two independent countdowns for an entity, an owner timer and a locked timer, saved in NBT
 * and synced through the DOMAIN component key. The setters start a countdown and sync immediately.
 * tick then lowers each positive counter by one and syncs when either lands on a multiple of 10.
 * One tick before the owner timer runs out, a player entity gets method_7906 applied with
 * DOMAIN_SWORD and 550.
 */
package net.norlanix.winweapons.component;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsItems;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.component.tick.CommonTickingComponent;

public class DomainComponent implements AutoSyncedComponent, CommonTickingComponent {
    private final class_1309 livingEntity;
    private int domainOwnerTicks;
    private int domainLockedTicks;

    public DomainComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    @Override
    public void readFromNbt(class_2487 nbt, class_7225.class_7874 wrapperLookup) {
        domainOwnerTicks = nbt.method_10550("DomainOwnerTicks");
        domainLockedTicks = nbt.method_10550("DomainLockedTicks");

}
    @Override
    public void writeToNbt(class_2487 nbt, class_7225.class_7874 wrapperLookup) {
        nbt.method_10569("DomainOwnerTicks", this.domainOwnerTicks);
        nbt.method_10569("DomainLockedTicks", this.domainLockedTicks);
}
    @Override
    public void tick() {
        boolean shouldSync = false;

        if (domainOwnerTicks > 0) {
            domainOwnerTicks--;
            if (domainOwnerTicks % 10 == 0) shouldSync = true;
            // This fires on the tick the counter reaches 1, which happens once per countdown; for
            // example, a value of 3 becomes 1 on the second tick. A value set straight to 1 never
            // fires, because the first decrement already makes it 0. The method_31747 check guards
            // the cast to class_1657.
            if (domainOwnerTicks == 1 && livingEntity.method_31747()) {
                ((class_1657) livingEntity).method_7357().method_7906(WinWeaponsItems.DOMAIN_SWORD, 550);
}
        }

        if (domainLockedTicks > 0) {
            domainLockedTicks--;
            // Both counters share one flag, so a tick syncs at most once even when both hit a
            // multiple of 10.
            if (domainLockedTicks % 10 == 0) shouldSync = true;
}
        if (shouldSync) {
            this.sync();
}
    }

    public int getDomainOwnerTicks() {
        return domainOwnerTicks;
    }

    public void setDomainOwnerTicks(int value) {
        this.domainOwnerTicks = value;
        this.sync();
}
    public int getDomainLockedTicks() {
        return domainLockedTicks;
    }

    public void setDomainLockedTicks(int value) {
        this.domainLockedTicks = value;
        this.sync();
}
    public void sync() {
        WinWeaponsEntityComponents.DOMAIN.sync(livingEntity);
}
}
