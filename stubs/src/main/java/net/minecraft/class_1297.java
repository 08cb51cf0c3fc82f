// Stand-in for Minecraft 1.21.1 Entity (intermediary class_1297): position, motion, rotation, age, data tracker, fire, removal.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import org.ladysnake.cca.api.v3.component.ComponentContainer;
import org.ladysnake.cca.api.v3.component.ComponentProvider;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;

public abstract class class_1297 implements class_5568, ComponentProvider {
    private static int nextId;
    private final class_1299<?> type;
    private class_1937 world;
    private int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    private int fireTicks;
    private boolean removed, sneaking, noGravity;
    protected boolean onGround;
    public int field_6012;
    public boolean field_6007;
    public float field_5973, field_6039;
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011;
    private ComponentContainer components;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        // Only the subclass's tracked data is registered here. Minecraft first adds Entity's own
        // entries, such as the flags, air and custom name.
        this.method_5693(builder);
        this.field_6011 = builder.method_56914();
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    public void method_5773() {
        this.method_5670();
    }

    public void method_5670() {
        this.field_6039 = this.field_5973;
        // Fire here only counts down by one each tick. Minecraft also deals fire damage every 20
        // ticks and takes four ticks at a time off a fire-immune entity.
        if (fireTicks > 0) fireTicks--;
    }

    /** CCA adds this to the game's Entity; the container is made on first use, after the subclass constructors ran. */
    @Override
    public ComponentContainer getComponentContainer() {
        if (components == null) components = EntityComponentFactoryRegistry.INSTANCE.createContainer(this);
        return components;
    }

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public void setWorld(class_1937 world) { this.world = world; }
    public MinecraftServer method_5682() { return world.method_8503(); }
    public int method_5628() { return id; }
    public void method_5838(int id) { this.id = id; }
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    public class_5819 method_59922() { return field_5974; }
    public class_2945 method_5841() { return field_6011; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    public double method_23320() { return y + type.getEyeHeight(); }
    public float method_17682() { return type.method_17686(); }
    public float method_17681() { return type.method_17685(); }

    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_30634(double x, double y, double z) { method_23327(x, y, z); }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_23327(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_238 method_5829() {
        float w = method_17681() / 2;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }

    public class_243 method_5720() {
        float p = pitch * (float) (Math.PI / 180), w = -yaw * (float) (Math.PI / 180);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    public boolean method_5740() { return noGravity; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    protected double method_7490() { return 0.0; }
    /**
     * This is never silent in this stub, whereas Minecraft reads a tracked silent flag, so playing
     * a sound here always goes ahead.
     */
    public boolean method_5701() { return false; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_5765() { return false; }
    public boolean method_31747() { return false; }
    public int method_32312() { return 0; }
    public float method_32313() { return 0.0F; }
    /**
     * This ignores tickDelta and gives the current position, whereas Minecraft interpolates from
     * the previous tick's position.
     */
    public class_243 method_30950(float tickDelta) { return new class_243(x, y, z); }
    public class_1799 method_59958() { return null; }

    public int method_20802() { return fireTicks; }
    public void method_20803(int fireTicks) { this.fireTicks = fireTicks; }
    public boolean method_5809() { return fireTicks > 0 && !type.method_19946(); }

    public void method_5639(float seconds) {
        this.fireTicks = Math.max(fireTicks, (int) (seconds * 20));
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public void method_5711(byte status) {
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (!method_5701()) world.method_43128(null, x, y, z, sound, class_3419.field_15254, volume, pitch);
    }

    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }

    public class_2487 method_5647(class_2487 nbt) {
        // The position is written as top-level X, Y and Z doubles. Minecraft writes a Pos list of
        // three doubles, together with motion, rotation, fire and more, so saved data from the two
        // does not match.
        nbt.method_10549("X", x);
        nbt.method_10549("Y", y);
        nbt.method_10549("Z", z);
        nbt.method_25927("UUID", uuid);
        this.method_5652(nbt);
        getComponentContainer().toTag(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        method_23327(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"));
        if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
        this.method_5749(nbt);
        getComponentContainer().fromTag(nbt);
    }
}
