// Stand-in for Minecraft 1.21.1's client main class: loads the mods, opens an integrated single-player session (a server world
// with the server player, a client world with the client player under the same entity id), fires SERVER_STARTED, then reads
// standard input as the player's chat: a line starting with "/" runs as the player's command, and every message the player
// receives is printed. End of input stops it.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.fabricmc.loader.impl.launch.MixinAgent;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_9694;
import net.minecraft.class_5536;
import net.minecraft.class_5630;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;

public class Main {
    /** The integrated session: the server side and the client side of one single-player game. */
    public record Session(MinecraftServer server, class_3218 world, class_3222 player, class_310 client, class_638 clientWorld, class_746 clientPlayer) {
        /** One game tick: the server, then the client. */
        public void tick() {
            server.tick();
            client.tick();
        }

        /** Puts a stack in the player's hand; the client's inventory gets a copy, as the server's inventory sync would. */
        public void give(class_1268 hand, class_1799 stack) {
            player.method_6122(hand, stack);
            clientPlayer.method_6122(hand, stack.method_7972());
        }

        /** Right-click with the hand's item: the client's use, then the server's, unless the item is cooling down. */
        public class_1271<class_1799> use(class_1268 hand) {
            if (player.method_7357().method_7904(player.method_5998(hand).method_7909())) return class_1271.method_22430(player.method_5998(hand));
            clientPlayer.method_5998(hand).method_7913(clientWorld, clientPlayer, hand);
            return player.method_5998(hand).method_7913(world, player, hand);
        }

        /** A right click with the cursor stack on a main-inventory slot, which the screen hands to the slot's item first. */
        public boolean clickSlot(int index, class_1799 cursor) {
            class_1735 slot = new class_1735(player.method_31548().field_7547, index);
            class_1799[] held = {cursor};
            boolean handled = slot.method_7677().method_31576(cursor, slot, class_5536.field_27014, player, new class_5630() {
                public class_1799 method_32327() { return held[0]; }
                public boolean method_32332(class_1799 stack) { held[0] = stack; return true; }
            });
            clientPlayer.method_31548().field_7547.set(index, slot.method_7677().method_7972());
            return handled;
        }

        /** What a 3x3 crafting grid holding these stacks makes (empty when no recipe matches). */
        public class_1799 craft(class_1799... stacks) {
            java.util.List<class_1799> grid = new java.util.ArrayList<>(java.util.Arrays.asList(stacks));
            while (grid.size() < 9) grid.add(class_1799.field_8037);
            class_9694 input = class_9694.method_59986(3, 3, grid);
            return server.method_3772().method_8132(class_3956.field_17545, input, world).map(r -> r.value().method_8116(input, null)).orElse(class_1799.field_8037);
        }

        /** Letting go of the use key, on both sides. */
        public void release() {
            clientPlayer.method_6075();
            player.method_6075();
        }

        /** The completions of a partly typed command line (without the "/"). */
        public java.util.List<String> suggest(String partial) {
            var dispatcher = server.method_3734().method_9235();
            return dispatcher.getCompletionSuggestions(dispatcher.parse(partial, player.method_5671())).join().getList().stream().map(s -> s.getText()).toList();
        }

        /** Runs a chat line as the player's command; returns the messages the player received meanwhile. */
        public java.util.List<class_2561> chat(String line) {
            int before = player.messages.size();
            if (line.startsWith("/")) {
                try {
                    server.method_3734().method_9235().execute(line.substring(1), player.method_5671());
                } catch (CommandSyntaxException e) {
                    player.method_7353(class_2561.method_43470(e.getMessage()), false);
                }
            }
            return java.util.List.copyOf(player.messages.subList(before, player.messages.size()));
        }
    }

    private static Session session;

    /** Starts the game once; the player plays with cheats on (permission level 4), as a single-player owner may. */
    public static synchronized Session start() {
        if (session != null) return session;
        class_310 client = new class_310();
        FabricLoaderImpl.INSTANCE.initialize();
        // Every mixin target is loaded now, so a mixin that fails to apply stops the start with Mixin's message.
        for (Config config : Mixins.getConfigs()) {
            for (String target : config.getConfig().getTargets()) {
                try {
                    Class.forName(target.replace('/', '.'));
                } catch (ClassNotFoundException | ExceptionInInitializerError e) {
                    throw new IllegalStateException("Mixin target " + target + " did not load: " + e, e);
                }
            }
        }
        if (!MixinAgent.failures().isEmpty()) throw new IllegalStateException(String.join("\n", MixinAgent.failures()));
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.method_30002();
        class_638 clientWorld = new class_638();
        world.clientWorld = clientWorld;
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Player");
        class_3222 player = new class_3222(server, world, profile, 4);
        world.method_8649(player);
        class_746 clientPlayer = new class_746(clientWorld, profile);
        clientPlayer.method_5838(player.method_5628());
        clientWorld.method_53875(clientPlayer);
        client.joinWorld(clientWorld, clientPlayer);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        session = new Session(server, world, player, client, clientWorld, clientPlayer);
        return session;
    }

    public static void main(String[] args) throws Exception {
        Session session = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            for (class_2561 message : session.chat(line.trim())) System.out.println(message.getString());
        }
    }
}
