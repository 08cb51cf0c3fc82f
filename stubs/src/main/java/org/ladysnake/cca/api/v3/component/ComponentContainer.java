// Stand-in for Cardinal Components API's ComponentContainer: the components of one provider, made by the registered factories,
// saved and loaded with it.
package org.ladysnake.cca.api.v3.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2487;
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

    /** Saved with the entity: each component's NBT under its id, in the entity's "cardinal_components" compound. */
    public void toTag(class_2487 tag) {
        class_2487 all = new class_2487();
        components.forEach((key, component) -> {
            class_2487 nbt = new class_2487();
            component.writeToNbt(nbt, null);
            all.method_10566(key.getId().toString(), nbt);
        });
        tag.method_10566("cardinal_components", all);
    }

    /** Loaded with the entity: each component that the saved compound holds reads its NBT back. */
    public void fromTag(class_2487 tag) {
        class_2487 all = tag.method_10562("cardinal_components");
        components.forEach((key, component) -> {
            if (all.method_10545(key.getId().toString())) component.readFromNbt(all.method_10562(key.getId().toString()), null);
        });
    }

    public void tick(boolean client) {
        for (Component component : components.values()) {
            if (client && component instanceof ClientTickingComponent c) c.clientTick();
            if (!client && component instanceof ServerTickingComponent c) c.serverTick();
        }
    }
}
