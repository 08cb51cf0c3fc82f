/*
 * Holds registry keys for the mod's custom damage types and builds damage sources from them
 * through the world's damage-source factory. The card projectile uses WINNING_SHOT this way,
 * passing either its owner or itself as the attacker.
 */
package net.norlanix.winweapons.init;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.norlanix.winweapons.WinWeapons;

import org.jetbrains.annotations.Nullable;

public class WinWeaponsDamageTypes {

    public static final class_5321<class_8110> WINNING_SHOT =
            class_5321.method_29179(class_7924.field_42534, WinWeapons.id("winning_shot"));

    public static final class_5321<class_8110> THROWN_BRICK =
            class_5321.method_29179(class_7924.field_42534, WinWeapons.id("thrown_brick"));
    public static final class_5321<class_8110> CRYSTAL_PISTOL_BULLET =
            class_5321.method_29179(class_7924.field_42534, WinWeapons.id("crystal_pistol_bullet"));

    /**
     * Builds a source whose attacker may be null. It reads the damage-source factory of the given
     * world, so the key is looked up through that world's registries.
     */
    public static class_1282 create(class_5321<class_8110> key, class_1937 world, @Nullable class_1297 attacker) {
        return world.method_48963().method_48796(key, attacker);
    }
}
