/*
 * Makes an item act as a magazine-fed pistol whose whole state lives in one data component on the
 * stack: loaded ammo stacks, a chamber timer, a reload timer and a count of queued rounds. Ammo
 * enters in two ways: it is clicked onto the pistol in a slot, or a queued reload fills it one
 * round at a time from the inventory while the pistol is held. Use fires the first loaded stack,
 * either as a bullet entity or, for untagged ammo, as smoke. The timers store the player's age
 * tick when an action began and 0 when idle, and use only acts when every timer is idle. Each
 * change is written back as a new component built from a Builder.
 */
package net.norlanix.winweapons.item;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_5328;
import net.minecraft.class_5536;
import net.minecraft.class_5630;
import net.minecraft.class_5632;
import net.minecraft.class_9334;
import net.norlanix.winweapons.entity.CrystalBulletEntity;
import net.norlanix.winweapons.init.WinWeaponsDataComponentTypes;
import net.norlanix.winweapons.init.WinWeaponsParticles;
import net.norlanix.winweapons.init.WinWeaponsSounds;
import net.norlanix.winweapons.init.WinWeaponsTags;
import net.norlanix.winweapons.item.component.CrystalPistolDataComponent;
import net.norlanix.winweapons.item.component.CrystalPistolTooltipData;

public class CrystalPistolItem extends class_1792 {
    public CrystalPistolItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Feeds the item bar. A stack without the component counts as empty, and the clamp keeps an
     * oversized list from pushing the count past MAX_AMMO.
     */
    public int getAmmoCount(class_1799 pistolStack) {
        if (pistolStack.method_57824(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA) == null) {
            return 0;
        }

        return Math.clamp(pistolStack.method_57825(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA, CrystalPistolDataComponent.DEFAULT)
                .size(), 0, CrystalPistolDataComponent.MAX_AMMO);
    }

    @Override
    public boolean method_31566(class_1799 pistolStack, class_1799 otherStack, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorStackReference) {
        // Loading by click accepts only the matched click type with a non-empty cursor stack that
        // is either tagged ammo or the one extra accepted item. Anything else falls through to the
        // default handling at the end.
        if (clickType == class_5536.field_27014 && !otherStack.method_7960() && (otherStack.method_31573(WinWeaponsTags.CRYSTAL_PISTOL_AMMO) || otherStack.method_31574(class_1802.field_8054))) {
            CrystalPistolDataComponent crystalPistolData = pistolStack.method_57824(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA);
            if (crystalPistolData != null) {
                // Both checks compare against the player's age. An idle timer of 0 passes once the
                // age reaches 20 or 10, while a running one blocks loading until 20 ticks after
                // chambering and 10 after the last reload step.
                boolean shouldTryChamber = crystalPistolData.getChamberTime() + 20 <= player.field_6012;
                boolean shouldTryReload = crystalPistolData.getReloadTime() + 10 <= player.field_6012;

                if (crystalPistolData.size() < CrystalPistolDataComponent.MAX_AMMO && shouldTryChamber && shouldTryReload) {
                    // One item is split off the cursor stack per click. The reload timer starts
                    // with no queue, so the held-item tick later just clears it and plays a reload
                    // sound.
                    CrystalPistolDataComponent.Builder builder = new CrystalPistolDataComponent.Builder(crystalPistolData);
                    builder.setReloadTime(player.field_6012);
                    builder.add(otherStack.method_46651(1));
                    otherStack.method_7934(1);
                    pistolStack.method_57379(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA, builder.build());
                    slot.method_7668();
                    if (player.method_37908().method_8608()) {
                        player.method_5783(class_3417.field_26982, 1, 1);
                    }
                    // Returning true marks the click as handled, so the default click handling
                    // does not also run.
                    return true;
                }
            }
        }

        return super.method_31566(pistolStack, otherStack, slot, clickType, player, cursorStackReference);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 pistolStack = user.method_5998(hand);
        CrystalPistolDataComponent crystalPistolData = pistolStack.method_57824(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA);
        if (crystalPistolData != null) {
            int ammoCount = crystalPistolData.size();
            // Use does nothing while any timer or queue is active and returns the stack unchanged
            // below.
            if (crystalPistolData.getChamberTime() <= 0 && crystalPistolData.getReloadTime() <= 0 && crystalPistolData.getQueuedAmmo() <= 0) {
                // Firing needs at least one round and either no sneaking or a full magazine.
                // Sneaking with a partial magazine, or any use with an empty one, falls through to
                // starting a reload.
                if (ammoCount > 0 && (!user.method_5715() || ammoCount >= CrystalPistolDataComponent.MAX_AMMO)) {
                    user.method_6019(hand);
                    CrystalPistolDataComponent.Builder builder = new CrystalPistolDataComponent.Builder(crystalPistolData);
                    // The first loaded stack is taken out through the builder. The chamber timer
                    // then blocks further use until the held-item tick clears it 20 ticks later,
                    // on top of the 5-tick item cooldown.
                    class_1799 firedStack = builder.fireFirstStack(user);
                    builder.setChamberTime(user.field_6012);
                    user.method_7357().method_7906(this, 5);

                    // Only tagged ammo becomes a bullet entity, launched along the player's pitch
                    // and yaw at speed 4.5 with zero divergence. The other accepted item spawns
                    // nothing and only shows smoke.
                    if (firedStack.method_31573(WinWeaponsTags.CRYSTAL_PISTOL_AMMO)) {
                        CrystalBulletEntity crystalBulletEntity = new CrystalBulletEntity(world, user, firedStack, pistolStack);
                        crystalBulletEntity.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 4.5f, 0.0f);
                        world.method_8649(crystalBulletEntity);
                    } else {
                        if (world instanceof class_3218 serverWorld) {
                            // Smoke spawns on the server only: five particles about one block
                            // ahead along the normalized look vector at eye height. Each is
                            // shifted by a random fraction of 0.35 horizontally and 0.1
                            // vertically.
                            class_243 cameraVec = user.method_5720().method_1029();
                            for (int i = 0; i < 5; i++) {
                                serverWorld.method_14199(WinWeaponsParticles.PISTOL_SMOKE_PARTICLE,
                                        user.method_23317() + user.method_59922().method_43057() * 0.35f + cameraVec.method_10216(),
                                        user.method_23320() + user.method_59922().method_43057() * 0.1f + cameraVec.method_10214(),
                                        user.method_23321() + user.method_59922().method_43057() * 0.35f + cameraVec.method_10215(),
                                        1, 0D, 0D, 0D, 1D);
                            }
                        }
                    }

                    user.method_7259(class_3468.field_15372.method_14956(this));
                    world.method_43129(null, user, WinWeaponsSounds.CRYSTAL_PISTOL_SHOOT, class_3419.field_15248, 1, 1);
                    pistolStack.method_57379(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA, builder.build());
                    return class_1271.method_29237(pistolStack, false);
                } else {
                    // A reload starts only if tagged ammo sits in the offhand or the main
                    // inventory. The queue equals the free room, so with 2 rounds loaded it
                    // becomes MAX_AMMO - 2. No ammo is consumed at this point.
                    if (getSingleAmmoFromInventory(pistolStack, user) != null && crystalPistolData.getQueuedAmmo() == 0) {
                        user.method_6019(hand);
                        CrystalPistolDataComponent.Builder builder = new CrystalPistolDataComponent.Builder(crystalPistolData);
                        builder.setReloadTime(user.field_6012);
                        builder.setQueuedAmmo(CrystalPistolDataComponent.MAX_AMMO - crystalPistolData.size());
                        pistolStack.method_57379(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA, builder.build());
                    }
                    return class_1271.method_22430(pistolStack);
                }
            }

            return class_1271.method_22430(pistolStack);
        }

        // Stacks that lack the component behave as a plain item.
        return super.method_7836(world, user, hand);
    }

    @Override
    public void method_7888(class_1799 pistolStack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Timers advance only while this exact stack object is in a hand. Because they store
        // absolute ages, time spent out of hand still counts, and a due step runs on the first
        // tick the pistol is held again.
        if (entity instanceof class_1657 playerEntity && (playerEntity.method_6047() == pistolStack || playerEntity.method_6079() == pistolStack)) {
            CrystalPistolDataComponent crystalPistolData = pistolStack.method_57824(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA);
            if (crystalPistolData != null) {
                boolean shouldCheckChamber = crystalPistolData.getChamberTime() > 0;
                boolean shouldCheckReload = crystalPistolData.getReloadTime() > 0;

                boolean shouldTryChamber = crystalPistolData.getChamberTime() + 20 <= playerEntity.field_6012;
                boolean shouldTryReload = crystalPistolData.getReloadTime() + 10 <= playerEntity.field_6012;
                // A timer is overdue when its stored tick lies more than 40 (chamber) or 20
                // (reload) ticks ahead of the player's current age, so the plain elapsed check
                // alone would wait a long time.
                boolean isChamberOverdue = crystalPistolData.getChamberTime() - 40 > playerEntity.field_6012;
                boolean isReloadOverdue = crystalPistolData.getReloadTime() - 20 > playerEntity.field_6012;
                boolean hasQueuedAmmo = crystalPistolData.getQueuedAmmo() > 0;

                CrystalPistolDataComponent.Builder builder = null;
                // The builder is created up front whenever a due step will run. The reload branch
                // below depends on this, since it uses the builder without a null check once the
                // reload timer is due.
                if ((shouldCheckChamber && shouldTryChamber) || (shouldCheckReload && shouldTryReload)) {
                    builder = new CrystalPistolDataComponent.Builder(crystalPistolData);
                }

                // A due or overdue chamber timer is cleared with the chamber sound, which lets use
                // fire again.
                if (shouldCheckChamber && (shouldTryChamber || isChamberOverdue)) {
                    if (builder == null) {
                        builder = new CrystalPistolDataComponent.Builder(crystalPistolData);
                    }
                    builder.setChamberTime(0);
                    world.method_43129(null, entity, WinWeaponsSounds.CRYSTAL_PISTOL_CHAMBER, class_3419.field_15248, 1, 1);
                }

                if (shouldCheckReload) {
                    if (shouldTryReload) {
                        // With no queue, the timer came from click loading. It is cleared, and the
                        // sound shows whether the magazine is now full.
                        if (!hasQueuedAmmo) {
                            builder.setReloadTime(0);
                            class_3414 sound = crystalPistolData.size() < CrystalPistolDataComponent.MAX_AMMO ? WinWeaponsSounds.CRYSTAL_PISTOL_RELOAD : WinWeaponsSounds.CRYSTAL_PISTOL_FULL_RELOAD;
                            world.method_43129(null, entity, sound, class_3419.field_15248, 1, 1);
                        } else {
                            // A queued reload loads one round per step. The timer restarts at the
                            // current age while rounds remain, so a queue of 3 fills over about 30
                            // ticks (3 → 2 → 1 → 0), with the full-reload sound on the last round.
                            class_1799 ammoStack = getSingleAmmoFromInventory(pistolStack, playerEntity);

                            if (ammoStack != null) {
                                builder.loadStack(ammoStack, playerEntity);
                                int newQueuedAmmo = crystalPistolData.getQueuedAmmo() - 1;
                                builder.setReloadTime(newQueuedAmmo > 0 ? playerEntity.field_6012 : 0);
                                builder.setQueuedAmmo(newQueuedAmmo);
                                class_3414 sound = newQueuedAmmo > 0 ? WinWeaponsSounds.CRYSTAL_PISTOL_RELOAD : WinWeaponsSounds.CRYSTAL_PISTOL_FULL_RELOAD;
                                world.method_43129(null, entity, sound, class_3419.field_15248, 1, 1);
                            } else {
                                builder.setReloadTime(0);
                                builder.setQueuedAmmo(0);
                                world.method_43129(null, entity, WinWeaponsSounds.CRYSTAL_PISTOL_RELOAD, class_3419.field_15248, 1, 1);
                            }
                        }
                    } else if (isReloadOverdue) {
                        if (builder == null) {
                            builder = new CrystalPistolDataComponent.Builder(crystalPistolData);
                        }
                        builder.setReloadTime(playerEntity.field_6012);
                    }
                }

                // The component is replaced only when the builder differs from the stored data, so
                // idle held ticks make no writes.
                if (builder != null && !builder.isUnchanged(crystalPistolData)) {
                    pistolStack.method_57379(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA, builder.build());
                }
            }
        }
        super.method_7888(pistolStack, world, entity, slot, selected);
    }

    @Override
    public void method_33261(class_1542 entity) {
        // When the item entity is destroyed, its component is reset to the default before the
        // loaded stacks are spawned, so the ammo does not also remain on the pistol stack.
        CrystalPistolDataComponent crystalPistolData = entity.method_6983().method_57824(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA);
        if (crystalPistolData != null) {
            entity.method_6983().method_57379(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA, CrystalPistolDataComponent.DEFAULT);
            class_5328.method_33263(entity, crystalPistolData.iterateCopy());
        }
    }

    @Override
    public boolean method_31567(class_1799 pistolStack) {
        // The bar is always shown. On a stack without the component it simply reads empty.
        return true;
    }

    @Override
    public int method_31569(class_1799 pistolStack) {
        // Maps ammo onto the bar's 0–13 steps with rounding: half of MAX_AMMO loaded gives 6.5,
        // which Math.round turns into 7.
        return class_3532.method_15340(Math.round(getAmmoCount(pistolStack) * 13.0f / CrystalPistolDataComponent.MAX_AMMO), 0, 13);
    }

    @Override
    public int method_31571(class_1799 pistolStack) {
        // One fixed bar color, whatever the ammo level.
        return 11103976;
    }

    @Override
    public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
        // Returning false keeps the hand re-equip animation from replaying when only components
        // change, which firing, loading and every timer step all do.
        return false;
    }

    // Offhand ammo is preferred over the main inventory
    private class_1799 getSingleAmmoFromInventory(class_1799 pistolStack, class_1657 playerEntity) {
        // Only the tag is checked, so a reload never pulls in the extra item that click loading
        // accepts. A match returns the live inventory stack, not a copy, so whatever the caller
        // does to it changes the inventory.
        if (playerEntity.method_6079().method_31573(WinWeaponsTags.CRYSTAL_PISTOL_AMMO)) {
            return playerEntity.method_6079();
        } else {
            class_1661 playerInventory = playerEntity.method_31548();

            // Main inventory slots are scanned in index order and the first non-empty tagged stack
            // wins. Null means no ammo was found anywhere.
            for (class_1799 stack : playerInventory.field_7547) {
                if (!stack.method_7960() && stack.method_31573(WinWeaponsTags.CRYSTAL_PISTOL_AMMO)) {
                    return stack;
                }
            }

            return null;
        }
    }

    @Override
    @Environment(EnvType.CLIENT)
    public Optional<class_5632> method_32346(class_1799 stack) {
        // The ammo preview is offered only when the stack carries neither of the two checked
        // components, and only if it holds pistol data.
        if (!stack.method_57826(class_9334.field_50074) && !stack.method_57826(class_9334.field_49638)) {
            return Optional.ofNullable(stack.method_57824(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA)).map(CrystalPistolTooltipData::new);
        } else {
            return Optional.empty();
        }
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void method_7851(class_1799 pistolStack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        CrystalPistolDataComponent crystalPistolData = pistolStack.method_57824(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA);
        if (crystalPistolData != null) {
            // Shows the raw list size, not the clamped getAmmoCount value.
            tooltip.add(class_2561.method_43469("item.winweapons.crystal_pistol.ammo_count", crystalPistolData.size()).method_27692(class_124.field_1080));
        }
        super.method_7851(pistolStack, context, tooltip, type);
    }
}
