// Stand-in for Minecraft 1.21.1 ServerCommandSource (intermediary class_2168).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final class_1297 entity;
    private final int level;
    private final MinecraftServer server;

    /**
     * The game's constructor also takes the output, position, rotation, world and names; this one
     * takes only these three.
     */
    public class_2168(class_1297 entity, int level, MinecraftServer server) {
        this.entity = entity;
        this.level = level;
        this.server = server;
    }

    public class_3222 method_44023() { return entity instanceof class_3222 player ? player : null; }

    @Override
    public boolean method_9259(int level) {
        return this.level >= level;
    }
}
