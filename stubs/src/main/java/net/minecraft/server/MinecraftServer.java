// Stand-in for Minecraft 1.21.1 MinecraftServer (integrated): one world, the command manager, ticks.
package net.minecraft.server;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1863;
import net.minecraft.class_2170;
import net.minecraft.class_3218;

public class MinecraftServer {
    private final class_2170 commandManager = new class_2170();
    private final class_3218 world = new class_3218(this);
    private final class_1863 recipeManager = new class_1863(FabricLoaderImpl.INSTANCE.getMods().stream().map(m -> m.get("id").getAsString()).toList());

    public class_2170 method_3734() { return commandManager; }
    /**
     * The real server keeps one world per dimension, but this stub has just one.
     */
    public class_3218 method_30002() { return world; }
    public class_1863 method_3772() { return recipeManager; }

    public void tick() {
        world.tick();
    }
}
