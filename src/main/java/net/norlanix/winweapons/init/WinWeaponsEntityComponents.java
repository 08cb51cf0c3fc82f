/*
 * Declares the mod's entity component keys and tells the component library which entities get each
 * one. Two components attach only to players, with their own respawn copy strategies, and three
 * attach to every living entity. That wide attachment is why code such as the card projectile can
 * fetch WINNING_HAND_EFFECTS from any living target.
 */
package net.norlanix.winweapons.init;

import net.minecraft.class_1309;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.component.BeefyComponent;
import net.norlanix.winweapons.component.DomainComponent;
import net.norlanix.winweapons.component.WinWeaponsClientComponent;
import net.norlanix.winweapons.component.WinningHandComponent;
import net.norlanix.winweapons.component.WinningHandEffectComponent;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.ladysnake.cca.api.v3.entity.RespawnCopyStrategy;

public class WinWeaponsEntityComponents implements EntityComponentInitializer {

    /**
     * Keys are created when the class loads, and each one's id under the mod namespace names its
     * component.
     */
    public static final ComponentKey<WinningHandComponent> WINNING_HAND =
            ComponentRegistry.getOrCreate(WinWeapons.id("winning_hand"), WinningHandComponent.class);
    public static final ComponentKey<WinningHandEffectComponent> WINNING_HAND_EFFECTS =
            ComponentRegistry.getOrCreate(WinWeapons.id("winning_hand_effects"), WinningHandEffectComponent.class);
    public static final ComponentKey<WinWeaponsClientComponent> CLIENT_COMPONENT =
            ComponentRegistry.getOrCreate(WinWeapons.id("client_component"), WinWeaponsClientComponent.class);
    public static final ComponentKey<DomainComponent> DOMAIN =
            ComponentRegistry.getOrCreate(WinWeapons.id("domain"), DomainComponent.class);
    public static final ComponentKey<BeefyComponent> BEEFY =
            ComponentRegistry.getOrCreate(WinWeapons.id("beefy"), BeefyComponent.class);


    /**
     * Called by the component library when it collects entity component factories. Each factory
     * builds one component for the entity it is given.
     */
    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry entityComponentFactoryRegistry) {

        // Player-only, with the CHARACTER respawn copy strategy.
        entityComponentFactoryRegistry.registerForPlayers(WINNING_HAND, WinningHandComponent::new, RespawnCopyStrategy.CHARACTER);
        // Attached to every living entity, not just players, so any creature can carry card effect
        // timers.
        entityComponentFactoryRegistry.registerFor(class_1309.class, WINNING_HAND_EFFECTS, WinningHandEffectComponent::new);
        // Player-only, but copied on respawn with the INVENTORY strategy instead.
        entityComponentFactoryRegistry.registerForPlayers(CLIENT_COMPONENT, WinWeaponsClientComponent::new, RespawnCopyStrategy.INVENTORY);
        entityComponentFactoryRegistry.registerFor(class_1309.class, DOMAIN, DomainComponent::new);
        entityComponentFactoryRegistry.registerFor(class_1309.class, BEEFY, BeefyComponent::new);
    }

}
