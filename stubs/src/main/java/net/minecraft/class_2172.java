// Stand-in for Minecraft 1.21.1 CommandSource (intermediary class_2172).
package net.minecraft;

import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public interface class_2172 {
    boolean method_9259(int level);

    static CompletableFuture<Suggestions> method_9253(String[] candidates, SuggestionsBuilder builder) {
        String remaining = builder.getRemainingLowerCase();
        for (String candidate : candidates) {
            // Matches only at the candidate's start, while the game also matches after each
            // underscore.
            if (candidate.toLowerCase().startsWith(remaining)) builder.suggest(candidate);
        }
        return builder.buildFuture();
    }
}
