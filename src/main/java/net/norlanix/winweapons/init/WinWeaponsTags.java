/*
 * Creates the item tag key "crystal_pistol_ammo" in the mod namespace; the key only names the tag,
 * and which items belong to it comes from data.
 */
package net.norlanix.winweapons.init;

import net.minecraft.class_1792;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.norlanix.winweapons.WinWeapons;

public class WinWeaponsTags {
    public static final class_6862<class_1792> CRYSTAL_PISTOL_AMMO = class_6862.method_40092(class_7923.field_41178.method_30517(), WinWeapons.id("crystal_pistol_ammo"));

    public static void init() { }
}
