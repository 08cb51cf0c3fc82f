// Stand-in for Brigadier's Suggestion (com.mojang.brigadier.suggestion.Suggestion).
package com.mojang.brigadier.suggestion;

public class Suggestion {
    private final int start;
    private final String text;

    public Suggestion(int start, String text) {
        this.start = start;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** The input with this suggestion in place of what was typed from the start of the suggestion on. */
    public String apply(String input) {
        return input.substring(0, start) + text;
    }
}
