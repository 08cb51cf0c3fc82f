/*
 * Maps suit names to the numbers 0 to 4 and back, and draws a random non-joker suit while skipping
 * suits on cooldown in the user's WINNING_HAND component. Other helpers find a held winning hand
 * or crystal pistol in either hand and compute a small sine-based floating offset.
 */
package net.norlanix.winweapons;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.norlanix.winweapons.component.WinningHandComponent;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.item.CrystalPistolItem;
import net.norlanix.winweapons.item.WinningHandItem;
import org.jetbrains.annotations.Nullable;

public class WinWeaponsUtil {
    /**
     * Inverse of getCardSuitString for 0 to 4; any other name, including an empty one, gives -1.
     */
    public static int getCardSuit(String suit) {
        return switch (suit) {
            default -> -1;
            case "clubs" -> 0;
            case "hearts" -> 1;
            case "diamonds" -> 2;
            case "spades" -> 3;
            case "joker" -> 4;
        };
    }

    public static String getCardSuitString(int suit) {
        return switch (suit) {
            default -> "";
            case 0 -> "clubs";
            case 1 -> "hearts";
            case 2 -> "diamonds";
            case 3 -> "spades";
            case 4 -> "joker";
        };
    }

    //picks a random suit, optionally skipping suits on cooldown; empty if every suit is on cooldown
    public static String getRandomCardSuit(boolean accountForCooldown, class_1309 user) {
        // Only suits 0 to 3 are candidates, so the joker is never drawn here.
        ArrayList<Integer> list = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
        int cardNumber = list.get(user.method_59922().method_43048(list.size()));
        if (accountForCooldown) {
            WinningHandComponent winningHandComponent = WinWeaponsEntityComponents.WINNING_HAND.get(user);
            // Each failed check removes that suit and redraws from the rest, so each suit is
            // checked at most once, and after the fourth failure the result is -1. For example,
            // with clubs and hearts cooling down, a first draw of clubs leaves 1, 2, 3. A draw of
            // hearts then leaves 2, 3, and either of those ends the loop.
            for (int attempt = 0; attempt < 4; attempt++) {
                if (winningHandComponent.getSuitCooldown(getCardSuitString(cardNumber)) == 0) {
                    break;
                } else {
                    if (attempt < 3) {
                        // The Integer cast selects remove(Object), deleting the suit value rather
                        // than the element at that index.
                        list.remove((Integer) cardNumber);
                        cardNumber = list.get(user.method_59922().method_43048(list.size()));
                    } else {
                        cardNumber = -1;
                    }
                }
            }
        }
        return switch (cardNumber) {
            default -> "";
            case 0 -> "clubs";
            case 1 -> "hearts";
            case 2 -> "diamonds";
            case 3 -> "spades";
        };
    }

    @Nullable
    public static class_1799 getHeldWinningHand(class_1309 livingEntity) {
        // The main hand wins when both hands hold one.
        if (livingEntity.method_6047().method_7909() instanceof WinningHandItem) {
            return livingEntity.method_6047();
        } else if (livingEntity.method_6079().method_7909() instanceof WinningHandItem) {
            return livingEntity.method_6079();
        } else {
            return null;
        }
    }

    @Nullable
    public static class_1799 getHeldCrystalPistol(class_1309 livingEntity) {
        if (livingEntity.method_6047().method_7909() instanceof CrystalPistolItem) {
            return livingEntity.method_6047();
        } else if (livingEntity.method_6079().method_7909() instanceof CrystalPistolItem) {
            return livingEntity.method_6079();
        } else {
            return null;
        }
    }

    /**
     * Returns sin(input / 60) / 16, which stays within ±0.0625 and repeats every 120π (about 377)
     * units of input; an input near 94.25 gives the peak 0.0625.
     */
    public static double getFloatOffset(float input) {
        return (Math.sin(input /60D) / 16D);
    }
}
