/*
 * Mod entry point for both sides. It registers items, entities, particles, data components, tags,
 * status effects, recipe types and sounds in that fixed order. It then registers the
 * server-to-client card particle payload and hooks command registration to server start. The id
 * helper builds every identifier in the mod's namespace.
 */
package net.norlanix.winweapons;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.norlanix.winweapons.init.WinWeaponsCommands;
import net.norlanix.winweapons.init.WinWeaponsDataComponentTypes;
import net.norlanix.winweapons.init.WinWeaponsEntityTypes;
import net.norlanix.winweapons.init.WinWeaponsItems;
import net.norlanix.winweapons.init.WinWeaponsParticles;
import net.norlanix.winweapons.init.WinWeaponsRecipeTypes;
import net.norlanix.winweapons.init.WinWeaponsSounds;
import net.norlanix.winweapons.init.WinWeaponsStatusEffects;
import net.norlanix.winweapons.init.WinWeaponsTags;
import net.norlanix.winweapons.networking.WinningCardParticlePayload;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WinWeapons implements ModInitializer {
    public static final String MOD_ID = "winweapons";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public void onInitialize() {
        WinWeaponsItems.init();
        WinWeaponsEntityTypes.init();
        WinWeaponsParticles.init();
        WinWeaponsDataComponentTypes.init();
        WinWeaponsTags.init();
        WinWeaponsStatusEffects.init();
        WinWeaponsRecipeTypes.init();
        WinWeaponsSounds.init();
        // The payload type has to be registered before the server sends it; the client receiver
        // that reads it is registered in the client initializer.
        PayloadTypeRegistry.playS2C().register(WinningCardParticlePayload.ID, WinningCardParticlePayload.CODEC);
        LOGGER.info("and then he took his weapons and won all over the place");
        LOGGER.info("pronoun weapon coming jan 2022");
        // Runs on each server start, so commands go into that server's dispatcher; the second
        // argument is passed as null.
        ServerLifecycleEvents.SERVER_STARTED.register(minecraftServer -> {
            WinWeaponsCommands.register(minecraftServer.method_3734().method_9235(), null);
        });
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
