// Stand-in for Brigadier's Suggestions (com.mojang.brigadier.suggestion.Suggestions).
package com.mojang.brigadier.suggestion;

import java.util.Comparator;
import java.util.List;

public class Suggestions {
    private final List<Suggestion> list;

    /** Keeps the suggestions sorted by text, ignoring case. */
    public Suggestions(List<Suggestion> list) {
        this.list = list.stream().sorted(Comparator.comparing(Suggestion::getText, String.CASE_INSENSITIVE_ORDER)).toList();
    }

    public List<Suggestion> getList() {
        return list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
