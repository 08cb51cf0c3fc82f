/*
 * Plays a repeating charge sound tied to the local player that fades in while a DomainSwordItem is
 * in use and ends itself once use stops. Each tick reads the player's use-time value to set the
 * level.
 */
package net.norlanix.winweapons.sound;

import net.minecraft.class_1101;
import net.minecraft.class_1657;
import net.minecraft.class_3419;
import net.minecraft.class_746;
import net.norlanix.winweapons.init.WinWeaponsSounds;
import net.norlanix.winweapons.item.DomainSwordItem;

public class DomainSwordChargeSoundInstance extends class_1101 {
    private final class_746 playerEntity;

    public DomainSwordChargeSoundInstance(class_746 playerEntity) {
        super(WinWeaponsSounds.RIFT_CHARGE, class_3419.field_15248, playerEntity.method_59922());
        this.playerEntity = playerEntity;
        field_5446 = true;
        field_5451 = 0;
        field_5442 = 0.01f;
        field_18936 = true;
    }

    public static boolean shouldPlay(class_1657 player){
        return player.method_6030().method_7909() instanceof DomainSwordItem;
    }

    @Override
    public void method_16896() {
        if(shouldPlay(playerEntity)){
            // The level rises linearly and stays at 1 from 20 ticks onward: 10 ticks gives 0.5 and
            // 30 gives 1. The 0.01 floor matches the value set in the constructor.
            field_5442 = Math.clamp(playerEntity.method_6048() / 20.0f, 0.01f, 1f);
        } else {
            // Ends the instance as soon as the active item is no longer the sword.
            method_24876();
        }
    }
}
