// Stand-in for Minecraft 1.21.1 ServerWorld (intermediary class_3218). It hands particles, entity statuses and entities on
// to the client world of the integrated session, as the game's packets would.
package net.minecraft;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    public class_638 clientWorld;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() { return server; }

    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        track(entity);
        return true;
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 entity : entities) if (entity.method_5667().equals(uuid)) return entity;
        return null;
    }

    @Override
    public List<class_3222> method_18456() {
        return entities.stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList();
    }

    /** The client spawns one still particle for count 0, else count particles spread by gaussian offsets. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        if (clientWorld == null) return 0;
        if (count == 0) {
            clientWorld.method_8406(particle, x, y, z, dx * speed, dy * speed, dz * speed);
        }
        for (int i = 0; i < count; i++) {
            clientWorld.method_8406(particle, x + field_9229.method_43059() * dx, y + field_9229.method_43059() * dy, z + field_9229.method_43059() * dz,
                    field_9229.method_43059() * speed, field_9229.method_43059() * speed, field_9229.method_43059() * speed);
        }
        return method_18456().size();
    }

    /** Before the entities tick, the client world's copies take their state as of the last tick (made on first sight, with the
     * same type, id and uuid), as tracking does, so what the server sends during the tick finds them in that state; after the
     * tick, the copies of entities that are gone go too. */
    @Override
    public void tick() {
        if (clientWorld != null) for (class_1297 entity : entities) track(entity);
        super.tick();
        if (clientWorld != null) clientWorld.getEntities().removeIf(copy -> !(copy instanceof class_1657) && method_8469(copy.method_5628()) == null);
    }

    void track(class_1297 entity) {
        if (clientWorld == null || entity instanceof class_1657) return;
        class_1297 copy = clientWorld.method_8469(entity.method_5628());
        if (copy == null) {
            copy = entity.method_5864().method_5883(clientWorld);
            copy.method_5838(entity.method_5628());
            copy.method_5826(entity.method_5667());
            clientWorld.method_53875(copy);
        }
        copy.method_5808(entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455());
        copy.method_18799(entity.method_18798());
        entity.method_5841().copyTo(copy.method_5841());
    }

    @Override
    public void method_8421(class_1297 entity, byte status) {
        class_1297 copy = clientWorld == null ? null : clientWorld.method_8469(entity.method_5628());
        if (copy != null) copy.method_5711(status);
    }
}
