// Stand-in for Brigadier's CommandDispatcher (com.mojang.brigadier.CommandDispatcher).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    /**
     * Runs the command of the last parsed node directly; Brigadier's redirects, forks and result
     * consumers are not handled here.
     */
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getReader().canRead()) {
            if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
            throw new CommandSyntaxException(parse.getContext().getNodes().isEmpty() ? "Unknown command" : "Incorrect argument for command");
        }
        CommandContext<S> context = parse.getContext();
        if (context.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return context.getCommand().run(context);
    }

    public ParseResults<S> parse(String command, S source) {
        return parseNodes(root, new StringReader(command), new CommandContext<>(source, command));
    }

    // Tries each usable child at the cursor and keeps the first result that reads the whole input
    // (else the first that parsed at all); its children follow after one space.
    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader original, CommandContext<S> contextSoFar) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        ParseResults<S> best = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(contextSoFar.getSource())) continue;
            CommandContext<S> context = contextSoFar.copy();
            StringReader reader = new StringReader(original);
            try {
                child.parse(reader, context);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                }
            } catch (CommandSyntaxException e) {
                if (!(child instanceof LiteralCommandNode)) errors.put(child, e); // a literal that does not match is just not this command
                continue;
            }
            context.withCommand(child.getCommand());
            ParseResults<S> result;
            if (reader.canRead(2)) {
                reader.skip();
                result = parseNodes(child, reader, context);
            } else {
                result = new ParseResults<>(context, reader, Map.of());
            }
            // Keeps the first candidate that reads the whole input, else the first one; Brigadier
            // also prefers candidates without errors, and it tries a child literal alone when it
            // matches the next word, otherwise only the argument children.
            if (best == null || best.getReader().canRead() && !result.getReader().canRead()) best = result;
        }
        return best != null ? best : new ParseResults<>(contextSoFar, original, errors);
    }

    /** Suggestions for the last word of the parsed input, from the usable children of the node before it. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        CommandContext<S> context = parse.getContext();
        String input = parse.getReader().getString();
        CommandNode<S> parent = root;
        int start = 0;
        for (ParsedCommandNode<S> parsed : context.getNodes()) {
            if (parsed.end() >= input.length()) {
                start = parsed.start();
                break;
            }
            parent = parsed.node();
            start = parsed.end() + 1;
        }
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (!child.canUse(context.getSource())) continue;
            try {
                futures.add(child.listSuggestions(context, new SuggestionsBuilder(input, start)));
            } catch (CommandSyntaxException ignored) {
                // a provider that fails adds nothing
            }
        }
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new)).thenApply(v ->
            new Suggestions(futures.stream().flatMap(f -> f.join().getList().stream()).toList()));
    }
}
