// Stand-in for Minecraft 1.21.1 World (intermediary class_1937): entities in a list, blocks in a map (stone below y = 0),
// the time, and the sounds played (kept so a run can read them).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public record PlayedSound(class_3414 sound, double x, double y, double z, float volume, float pitch) {
    }

    public final class_5819 field_9229 = class_5819.method_43047();
    public final List<PlayedSound> sounds = new ArrayList<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();
    private final boolean isClient;
    private long time;

    protected class_1937(boolean isClient) {
        this.isClient = isClient;
    }

    public boolean method_8608() { return isClient; }
    public long method_8510() { return time; }
    public class_8109 method_48963() { return damageSources; }
    /**
     * Always null here, even for a server world, whose Minecraft version returns its server.
     */
    public MinecraftServer method_8503() { return null; }
    public List<class_1297> getEntities() { return entities; }

    /** Each entity ages and ticks, then its components tick; removed entities leave the world. */
    public void tick() {
        time++;
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_31481()) continue;
            entity.field_6012++;
            entity.method_5773();
            entity.getComponentContainer().tick(isClient);
        }
        entities.removeIf(class_1297::method_31481);
    }

    public boolean method_8649(class_1297 entity) {
        entity.setWorld(this);
        entities.add(entity);
        return true;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) if (entity.method_5628() == id) return entity;
        return null;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box)) found.add(type.cast(entity));
        }
        return found;
    }

    public List<? extends class_1657> method_18456() {
        return entities.stream().filter(e -> e instanceof class_1657).map(e -> (class_1657) e).toList();
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, (pos.method_10264() < 0 ? class_2246.field_10340 : class_2246.field_10124).method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * Drop and breakingEntity are ignored here. Minecraft drops the block's loot when drop is true
     * and plays break effects.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
        if (method_8320(pos).method_26215()) return false;
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    public void method_8421(class_1297 entity, byte status) {
    }

    /**
     * Each call is recorded whatever except and category are, whereas Minecraft leaves out the
     * except player.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, x, y, z, volume, pitch));
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_43129(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, entity.method_23317(), entity.method_23318(), entity.method_23321(), sound, category, volume, pitch);
    }

    /**
     * Source is ignored here. Minecraft passes it on as the excluded player when it is a player.
     */
    public void method_45445(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_8396(null, pos, sound, category, volume, pitch);
    }
}
