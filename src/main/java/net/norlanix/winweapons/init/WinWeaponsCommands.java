/*
 * Registers an operator command, cardeffect, that applies a card suit's effect timers directly to
 * the player who runs it. The timer lengths match those the card projectile sets on hit, but the
 * spades branch here sets only the tether timer and no tether point.
 */
package net.norlanix.winweapons.init;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.norlanix.winweapons.component.WinningHandEffectComponent;

public class WinWeaponsCommands {

    /**
     * Needs permission level 2. The suit argument is a single string, lowercased before matching.
     */
    public static void register(
            CommandDispatcher<class_2168> dispatcher,
            class_7157 registryAccess) {

        dispatcher.register(class_2170.method_9247("cardeffect").requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("suit", StringArgumentType.string())
                        .suggests((context, suggestionsBuilder) -> {
                            // Only the four plural suit names are offered as suggestions. Singular
                            // forms and "joker" are still accepted by the switch below.
                            return class_2172.method_9253(new String[] {"clubs", "hearts", "diamonds", "spades"}, suggestionsBuilder);
                        })
                        .executes(context -> {

                            class_2168 source = context.getSource();
                            class_3222 player = source.method_44023();

                            // A source that is not a player, such as the server console, gets 0
                            // and no message.
                            if (player == null || player.method_5682() == null) {
                                return 0;
                            }


                            String suit = StringArgumentType.getString(context, "suit").toLowerCase();
                            WinningHandEffectComponent winningHandEffectComponent = WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.get(player);

                            boolean success = true;
                            boolean isJoker = suit.equals("joker");

                            // a joker falls through and applies every suit's effect
                            switch (suit) {

                                // The "joker" label shares this case so it can enter at the top.
                                // Each break is skipped for a joker, so it falls through and sets
                                // all four timers.
                                case "joker", "clubs", "club":
                                    winningHandEffectComponent.setFragilityTicks(420);
                                    if (!isJoker) break;
                                case "hearts", "heart":
                                    winningHandEffectComponent.setRegenLockTicks(340);
                                    if (!isJoker) break;
                                case "diamonds", "diamond":
                                    winningHandEffectComponent.setConfusionTicks(280);
                                    if (!isJoker) break;
                                case "spades", "spade":
                                    winningHandEffectComponent.setTetheredTicks(220);
                                    break;

                                // Any other text changes nothing and only triggers the "Unknown
                                // suit" reply.
                                default:
                                    success = false;
                            }

                            if (success) {
                                player.method_7353(
                                        class_2561.method_43470("Applied effects of the " + suit + " card"), false);
                            } else {
                                player.method_7353(class_2561.method_43470("Unknown suit"), false);
                            }
                            // Returns 1 for both known and unknown suits once a player ran the
                            // command.
                            return 1;
                        })));
    }
}
