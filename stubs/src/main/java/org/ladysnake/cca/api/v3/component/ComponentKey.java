// Stand-in for Cardinal Components API's ComponentKey: gets a provider's component; sync copies it to the client copy of the entity.
package org.ladysnake.cca.api.v3.component;

import java.util.NoSuchElementException;
import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

public final class ComponentKey<C extends Component> {
    private final class_2960 id;
    private final Class<C> componentClass;

    ComponentKey(class_2960 id, Class<C> componentClass) {
        this.id = id;
        this.componentClass = componentClass;
    }

    public class_2960 getId() { return id; }

    public Optional<C> maybeGet(Object provider) {
        return provider instanceof ComponentProvider p ? Optional.ofNullable(p.getComponentContainer().get(this)) : Optional.empty();
    }

    public C get(Object provider) {
        return maybeGet(provider).orElseThrow(() -> new NoSuchElementException(provider + " has no component " + id));
    }

    /** Like the game's sync packet: the server's copy is written to NBT and read into the client world's entity with the same id. */
    public void sync(Object provider) {
        if (provider instanceof class_1297 entity && entity.method_37908() instanceof class_3218 world && world.clientWorld != null
                && get(entity) instanceof AutoSyncedComponent component) {
            class_1297 copy = world.clientWorld.method_8469(entity.method_5628());
            if (copy == null) return;
            class_2487 nbt = new class_2487();
            component.writeToNbt(nbt, null);
            maybeGet(copy).ifPresent(c -> c.readFromNbt(nbt, null));
        }
    }
}
