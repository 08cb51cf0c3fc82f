// Stand-in for Minecraft 1.21.1 ParticleManager (intermediary class_702).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.impl.client.particle.ParticleFactoryRegistryImpl;

public class class_702 {
    protected class_638 field_3834;
    // Factories per type, made on first use from Fabric's registered pending factories.
    private final Map<class_2396<?>, class_707<?>> field_3835 = new HashMap<>();
    // Live particles by texture sheet; runs read them here.
    public final Map<class_3999, Queue<class_703>> field_3830 = new LinkedHashMap<>();

    public class_702(class_638 world) { field_3834 = world; }

    public class_703 method_3056(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_703 particle = method_3055(parameters, x, y, z, velocityX, velocityY, velocityZ);
        if (particle != null) method_3058(particle);
        return particle;
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2394> class_703 method_3055(T parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_707<T> factory = (class_707<T>) field_3835.computeIfAbsent(parameters.method_10295(), this::makeFactory);
        return factory == null ? null : factory.method_3090(parameters, field_3834, x, y, z, velocityX, velocityY, velocityZ);
    }

    // Builds the type's sprite provider from assets/<ns>/particles/<path>.json "textures".
    private class_707<?> makeFactory(class_2396<?> type) {
        ParticleFactoryRegistry.PendingParticleFactory<?> pending = ParticleFactoryRegistryImpl.INSTANCE.factories.get(type);
        if (pending == null) return null;
        class_2960 id = class_7923.field_41180.method_10221(type);
        String path = "assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json";
        try (InputStream in = class_702.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing texture list for particle " + id);
            List<class_2960> sprites = new ArrayList<>();
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures"))
                sprites.add(class_2960.method_60654(e.getAsString()));
            return pending.create(new class_4090(sprites));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Adds straight to the live sheet queues; the game queues new particles, moves them in on the
     * next tick and caps each sheet at 16384.
     */
    public void method_3058(class_703 particle) { field_3830.computeIfAbsent(particle.method_18122(), s -> new ArrayDeque<>()).add(particle); }

    public void method_3057() {
        for (Queue<class_703> queue : field_3830.values())
            for (Iterator<class_703> it = queue.iterator(); it.hasNext(); ) {
                class_703 particle = it.next();
                particle.method_3070();
                if (!particle.method_3086()) it.remove();
            }
    }

    // The game draws each sheet into its own buffer with the lightmap; here every particle draws into the given consumer.

    static class class_4090 implements FabricSpriteProvider {
        /**
         * Holds texture ids, so both lookups give ids; the game's provider holds atlas sprites.
         */
        private final List<class_2960> field_18303;

        class_4090(List<class_2960> sprites) { field_18303 = sprites; }

        @Override
        public class_2960 method_18138(int age, int maxAge) { return field_18303.get(age * (field_18303.size() - 1) / maxAge); }

        @Override
        public class_2960 method_18139(class_5819 random) { return field_18303.get(random.method_43048(field_18303.size())); }
    }
}
