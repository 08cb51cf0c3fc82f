// Stand-in for Cardinal Components API's EntityComponentFactoryRegistry: each registration attaches a component to every new
// entity of a matching class.
package org.ladysnake.cca.api.v3.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentContainer;
import org.ladysnake.cca.api.v3.component.ComponentKey;

public final class EntityComponentFactoryRegistry {
    public static final EntityComponentFactoryRegistry INSTANCE = new EntityComponentFactoryRegistry();
    private final List<Registration<?, ?>> registrations = new ArrayList<>();

    private record Registration<E, C extends Component>(Class<E> target, ComponentKey<C> key, ComponentFactory<E, C> factory) {
        void attach(Object entity, ComponentContainer container) {
            if (target.isInstance(entity)) container.put(key, factory.createComponent(target.cast(entity)));
        }
    }

    public <E extends class_1297, C extends Component> void registerFor(Class<E> target, ComponentKey<C> key, ComponentFactory<E, C> factory) {
        registrations.add(new Registration<>(target, key, factory));
    }

    /**
     * The respawn strategy is ignored here, but CCA uses it to copy the component to the respawned
     * player.
     */
    public <C extends Component> void registerForPlayers(ComponentKey<C> key, ComponentFactory<class_1657, C> factory, RespawnCopyStrategy<? super C> respawnStrategy) {
        registerFor(class_1657.class, key, factory);
    }

    public ComponentContainer createContainer(class_1297 entity) {
        ComponentContainer container = new ComponentContainer();
        registrations.forEach(r -> r.attach(entity, container));
        return container;
    }
}
