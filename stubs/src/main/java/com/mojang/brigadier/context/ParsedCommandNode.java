// Stand-in for Brigadier's ParsedCommandNode (com.mojang.brigadier.context.ParsedCommandNode): a node and its input range.
package com.mojang.brigadier.context;

import com.mojang.brigadier.tree.CommandNode;

public record ParsedCommandNode<S>(CommandNode<S> node, int start, int end) {
}
