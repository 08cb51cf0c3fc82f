// Stand-in for Minecraft 1.21.1 ServerPlayerEntity (intermediary class_3222): keeps the chat messages it receives.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987 = new class_3244(this);
    public final List<class_2561> messages = new ArrayList<>();
    private final MinecraftServer server;
    private final int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile, int permissionLevel) {
        super(world, profile);
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    @Override public MinecraftServer method_5682() { return server; }

    public class_2168 method_5671() {
        return new class_2168(this, permissionLevel, server);
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        // Keeps the message and ignores overlay in this stub; the game's player sends it to the
        // client as a packet instead.
        messages.add(message);
    }
}
