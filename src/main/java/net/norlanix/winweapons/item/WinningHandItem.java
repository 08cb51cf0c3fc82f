/*
 * Implements a card-throwing item. method_7836 starts use with hand field_5808 only when
 * WinningHandComponent reports an available suit. method_7840 then picks a random suit and, if
 * that suit's cooldown is zero, throws a WinningCardEntity. The component holds per-suit cooldowns
 * and a joker flag. A set joker flag makes the thrown card value 4 and is then cleared, and after
 * each throw a server-side roll may set it again.
 */
package net.norlanix.winweapons.item;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.norlanix.winweapons.WinWeaponsUtil;
import net.norlanix.winweapons.component.WinningHandComponent;
import net.norlanix.winweapons.entity.WinningCardEntity;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsSounds;

public class WinningHandItem extends class_1792 {
    public WinningHandItem(class_1792.class_1793 settings) {
        super(settings);
    }
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // method_7840 here never reads remainingUseTicks, so the throw happens however long use
        // lasted.
        return 72000;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (hand == class_1268.field_5808) {
            class_1799 stack = user.method_5998(hand);
            WinningHandComponent winningHandComponent = WinWeaponsEntityComponents.WINNING_HAND.get(user);

            // Use starts only if some suit is available; otherwise the stack comes back without
            // use starting.
            if (winningHandComponent.hasAvailableSuit()) {
                user.method_6019(hand);
                return class_1271.method_22427(stack);
            }
            return class_1271.method_22428(stack);
        }
        return super.method_7836(world, user, hand);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (user instanceof class_1657 playerEntity) {
            WinWeaponsEntityComponents.WINNING_HAND.maybeGet(user).ifPresent(winningHandComponent -> {
                // Even after use began, the randomly picked suit may still be on cooldown, and in
                // that case nothing at all happens.
                String randomSuit = WinWeaponsUtil.getRandomCardSuit(true, user);
                if (winningHandComponent.getSuitCooldown(randomSuit) == 0) {
                    // joker is read before the flag is cleared, so the card spawned below still
                    // gets value 4.
                    boolean joker = winningHandComponent.isJoker();

                    if (joker) {
                        boolean infiniteJoker = false;

                        if (!infiniteJoker) {
                            winningHandComponent.setJoker(false);
                        }
                    }

                    // The entity, sound, suit cooldown and item cooldown happen only when
                    // world.method_8608() is false.
                    if (!world.method_8608()) {
                        WinningCardEntity winningCardEntity = new WinningCardEntity(world, user, stack, joker ? 4 : WinWeaponsUtil.getCardSuit(randomSuit));
                        winningCardEntity.method_24919(user, user.method_36455(), user.method_36454(), 0, 3, 0.1f);
                        world.method_8649(winningCardEntity);
                        world.method_43129(null, winningCardEntity, WinWeaponsSounds.WINNING_HAND_THROW, class_3419.field_15248, 1f, 1.5f);

                        // When user.method_56992() is true, neither the 140-tick (7 × 20) suit
                        // cooldown nor the 4-tick item cooldown is set.
                        if (!user.method_56992()) {
                            winningHandComponent.setSuitCooldown(randomSuit, 7 * 20);

                            playerEntity.method_7357().method_7906(this, 4);
                        }
                    }

                    playerEntity.method_7259(class_3468.field_15372.method_14956(this));

                    // The joker chance is 1 in 100 per throw, or 1 in 10 when user.method_56992()
                    // is true, since method_43048(n) == 0 hits once in n.
                    if (!world.method_8608() && user.method_59922().method_43048(user.method_56992() ? 10 : 100) == 0) {
                        winningHandComponent.setJoker(true);
                    }
                }
            });
        }

        super.method_7840(stack, world, user, remainingUseTicks);
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
    }
}
