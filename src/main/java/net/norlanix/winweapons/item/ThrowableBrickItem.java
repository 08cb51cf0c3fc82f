/*
 * Handles one use of the brick item. On the server it spawns a brick entity owned by the user,
 * launches it in the direction the user faces and plays the throw sound at the brick. On both
 * sides it records the item use in the user's statistics and takes one brick from the held stack.
 */
package net.norlanix.winweapons.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.norlanix.winweapons.entity.HeavyBrickEntity;
import net.norlanix.winweapons.init.WinWeaponsSounds;

/**
 * Throws one HeavyBrickEntity per use and spends one brick, except in creative mode.
 */
public class ThrowableBrickItem extends class_1792 {
    public ThrowableBrickItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Spawning and the throw sound happen only on the server side.
        if (!world.method_8608()) {
            HeavyBrickEntity heavyBrickEntity = new HeavyBrickEntity(world, user);
            // The two angles are the user's current pitch and yaw. They are followed by a zero
            // offset, a speed of 1.5 and a spread of 1.0.
            heavyBrickEntity.method_24919(user, user.method_36455(), user.method_36454(), 0, 1.5f, 1.0f);
            world.method_8649(heavyBrickEntity);
            // The sound is played at the new brick's position, so the brick must be created before
            // this call.
            world.method_43129(null, heavyBrickEntity, WinWeaponsSounds.BRICK_THROW, class_3419.field_15248, 1f, 1f);
        }

        // This sits outside the server check, so it runs on the client as well.
        user.method_7259(class_3468.field_15372.method_14956(this));
        if (!user.method_56992()) {
            stack.method_7934(1);
        }
        // The result carries the possibly emptied stack and the world's client-side flag.
        return class_1271.method_29237(stack, world.method_8608());
    }
}
