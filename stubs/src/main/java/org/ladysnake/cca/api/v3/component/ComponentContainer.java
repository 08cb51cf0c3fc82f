// Stand-in for Cardinal Components API's ComponentContainer: the components of one provider, made by the registered factories.
package org.ladysnake.cca.api.v3.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.ladysnake.cca.api.v3.component.tick.ClientTickingComponent;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

public final class ComponentContainer {
    private final Map<ComponentKey<?>, Component> components = new LinkedHashMap<>();

    public <C extends Component> void put(ComponentKey<C> key, C component) {
        components.put(key, component);
    }

    @SuppressWarnings("unchecked")
    public <C extends Component> C get(ComponentKey<C> key) {
        return (C) components.get(key);
    }

    public Set<ComponentKey<?>> keys() {
        return components.keySet();
    }

    public void tick(boolean client) {
        for (Component component : components.values()) {
            if (client && component instanceof ClientTickingComponent c) c.clientTick();
            if (!client && component instanceof ServerTickingComponent c) c.serverTick();
        }
    }
}
