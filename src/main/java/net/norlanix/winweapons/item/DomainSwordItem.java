/*
 * Defines a sword whose use action starts a charge instead of the parent behaviour, but only with
 * hand class_1268.field_5808 and only while the user's DomainComponent reports zero owner ticks.
 * During the charge, method_7852 spawns ambient particles on a class_3218 world. When the charge
 * ends, method_7840 compares elapsed ticks against a 60-tick threshold. Past it, a
 * DomainRiftEntity spawns and the owner ticks are set to 700; short of it, a 30-tick cooldown
 * applies. That owner-tick count is the shared state: method_7836 refuses a new charge until it is
 * back at zero.
 */
package net.norlanix.winweapons.item;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2400;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.norlanix.winweapons.component.DomainComponent;
import net.norlanix.winweapons.entity.DomainRiftEntity;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsParticles;
import net.norlanix.winweapons.init.WinWeaponsSounds;

public class DomainSwordItem extends class_1829 {
    /**
     * Identifiers for the two extra range modifiers that createAttributeModifiers adds, so each of
     * those modifiers is keyed by a fixed id.
     */
    public static final class_2960 BASE_ENTITY_RANGE_MODIFIER_ID = class_2960.method_60656("base_entity_range");
    public static final class_2960 BASE_REACH_MODIFIER_ID = class_2960.method_60656("base_reach");

    public DomainSwordItem(class_1832 toolMaterial, class_1792.class_1793 settings) {
        super(toolMaterial, settings);
    }

    /**
     * Builds four modifiers, all with operation class_1322.class_1323.field_6328 and slot group
     * class_9274.field_49217. Damage is baseAttackDamage + 0.5 + material.method_8028(), so base 3
     * with a material value of 2 gives 5.5. attackSpeed is used unchanged, and the two attributes
     * keyed by the ids above get 0.75 and 1.5.
     */
    public static class_9285 createAttributeModifiers(class_1832 material, int baseAttackDamage, float attackSpeed) {
        return class_9285.method_57480()
                .method_57487(
                        class_5134.field_23721,
                        new class_1322(
                                class_1792.field_8006, baseAttackDamage + 0.5F + material.method_8028(), class_1322.class_1323.field_6328
                        ),
                        class_9274.field_49217
                )
                .method_57487(
                        class_5134.field_23723,
                        new class_1322(class_1792.field_8001, attackSpeed, class_1322.class_1323.field_6328),
                        class_9274.field_49217
                )
                .method_57487(
                        class_5134.field_47759,
                        new class_1322(BASE_ENTITY_RANGE_MODIFIER_ID, 0.75, class_1322.class_1323.field_6328),
                        class_9274.field_49217
                )
                .method_57487(
                        class_5134.field_47758,
                        new class_1322(BASE_REACH_MODIFIER_ID, 1.5, class_1322.class_1323.field_6328),
                        class_9274.field_49217
                )
                .method_57486();
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8951;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // 72000 ticks (20 × 60 × 60). method_7840 calls this method again to work out elapsed
        // ticks, so changing the value here needs no matching edit there.
        return 20 * 60 * 60;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        DomainComponent domainComponent = WinWeaponsEntityComponents.DOMAIN.get(user);

        // Any other hand, or a nonzero owner-tick count, falls through to the parent behaviour and
        // no charge starts.
        if (hand == class_1268.field_5808 && domainComponent.getDomainOwnerTicks() == 0) {
            if (world.method_8608()) {
                user.method_56078(WinWeaponsSounds.RIFT_START_CHARGE);
            }
            class_1799 stack = user.method_5998(hand);
            user.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        return super.method_7836(world, user, hand);
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        // Particles spawn only through a class_3218 world; on any other world the loop is skipped
        // and only the parent call runs.
        if (world instanceof class_3218 serverWorld) {
            for (int i = 0; i < 2; i++) {
                // method_43048(3) yields 0, 1 or 2, so each of the three ambient particle types
                // has an equal chance; the default branch covers 2.
                int random = user.method_59922().method_43048(3);
                class_2400 type = switch (random) {
                    case 0 -> WinWeaponsParticles.RIFT_AMBIENT_PARTICLE_0;
                    case 1 -> WinWeaponsParticles.RIFT_AMBIENT_PARTICLE_1;
                    default -> WinWeaponsParticles.RIFT_AMBIENT_PARTICLE_2;
                };

                // Each pass emits two particles one block above the user's y, offset on x and z by
                // a random amount in [-0.5, 0.5). The two calls differ only in their spread and
                // speed arguments, so each call to this method emits four particles.
                serverWorld.method_14199(type, user.method_23317() + world.field_9229.method_43058() - 0.5D, user.method_23318() + 1, user.method_23321() + world.field_9229.method_43058() - 0.5D, 1, 0.01D, 0, 0.01D, 1);
                serverWorld.method_14199(type, user.method_23317() + world.field_9229.method_43058() - 0.5D, user.method_23318() + 1, user.method_23321() + world.field_9229.method_43058() - 0.5D, 1, 0, 0.01D, 0, 0.2D);
            }
        }

        super.method_7852(world, user, stack, remainingUseTicks);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Elapsed ticks are 72000 − remainingUseTicks. For example, remainingUseTicks 71930 gives
        // 70 ≥ 60 and the rift spawns, while 71950 gives 50 and counts as a failure.
        boolean connected = method_7881(stack, user) - remainingUseTicks >= 60;

        if (connected) {
            DomainRiftEntity domainRiftEntity = new DomainRiftEntity(world, user);
            // The rift is placed at the user's x and z, raised by method_17682() above the user's
            // y.
            domainRiftEntity.method_30634(user.method_23317(), user.method_23318() + user.method_17682(), user.method_23321());
            world.method_8649(domainRiftEntity);

            // maybeGet is used rather than get, so a user without the component still spawns the
            // rift but gets no owner-tick update.
            WinWeaponsEntityComponents.DOMAIN.maybeGet(user).ifPresent(domainOwnerComponent -> {
                // While this count is nonzero, method_7836 will not start a new charge.
                domainOwnerComponent.setDomainOwnerTicks(700);
            });

            if (world.method_8608()) {
                user.method_56078(WinWeaponsSounds.RIFT_SUCCESS);
            }
        }
        else {
            // The 30-tick cooldown applies only to class_1657 users; other class_1309 users get
            // just the failure sound branch.
            if (user instanceof class_1657 playerEntity) {
                playerEntity.method_7357().method_7906(this, 30);
            }
            if (world.method_8608()) {
                user.method_56078(WinWeaponsSounds.RIFT_FAILURE);
            }
        }
        super.method_7840(stack, world, user, remainingUseTicks);
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
    }
}
