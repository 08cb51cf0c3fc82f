// Stand-in for Minecraft 1.21.1 CraftingRecipeInput (intermediary class_9694): a grid of stacks.
package net.minecraft;

import java.util.List;

public class class_9694 implements class_9695 {
    private final List<class_1799> stacks;

    private class_9694(List<class_1799> stacks) {
        this.stacks = stacks;
    }

    public static class_9694 method_59986(int width, int height, List<class_1799> stacks) {
        // Width and height are dropped; the game's input keeps them.
        return new class_9694(stacks);
    }

    @Override public class_1799 method_59984(int slot) { return stacks.get(slot); }
    @Override public int method_59983() { return stacks.size(); }
}
