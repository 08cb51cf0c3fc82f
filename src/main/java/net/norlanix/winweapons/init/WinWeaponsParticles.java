/*
 * Registers the mod's simple particle types in the particle registry as the static fields
 * initialize, and on the client binds each type to the factory class that builds its particles.
 * Registration happens during class initialization, so anything that touches this class (init(),
 * initClient() or a field) registers all nine types first. The two card shimmer types share one
 * factory, and the three rift ambient types share another. Within each of those groups the types
 * differ only by their registry id.
 */
package net.norlanix.winweapons.init;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_7923;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.particle.CardShimmerParticle;
import net.norlanix.winweapons.particle.CardSuitParticle;
import net.norlanix.winweapons.particle.CrystalExplosionParticle;
import net.norlanix.winweapons.particle.PistolSmokeParticle;
import net.norlanix.winweapons.particle.RiftAmbientParticle;
import net.norlanix.winweapons.particle.RiftSweepAttackParticle;

public class WinWeaponsParticles {
    public static final class_2400 CARD_SHIMMER_PARTICLE = registerParticle("card_shimmer", FabricParticleTypes.simple());
    public static final class_2400 CARD_SHIMMER_JOKER_PARTICLE = registerParticle("card_shimmer_joker", FabricParticleTypes.simple());
    public static final class_2400 RIFT_SWEEP_PARTICLE = registerParticle("rift_sweep", FabricParticleTypes.simple());
    public static final class_2400 RIFT_AMBIENT_PARTICLE_0 = registerParticle("rift_ambient_0", FabricParticleTypes.simple());
    public static final class_2400 RIFT_AMBIENT_PARTICLE_1 = registerParticle("rift_ambient_1", FabricParticleTypes.simple());
    public static final class_2400 RIFT_AMBIENT_PARTICLE_2 = registerParticle("rift_ambient_2", FabricParticleTypes.simple());
    public static final class_2400 CRYSTAL_EXPLOSION_PARTICLE = registerParticle("crystal_explosion", FabricParticleTypes.simple());
    public static final class_2400 CLUBS_PARTICLE = registerParticle("clubs", FabricParticleTypes.simple());
    public static final class_2400 PISTOL_SMOKE_PARTICLE = registerParticle("pistol_smoke", FabricParticleTypes.simple());

    /**
     * Empty on purpose: calling it triggers class initialization, which runs every
     * registerParticle call in the field initializers above.
     */
    public static void init() { }

    /**
     * Client-side counterpart of init(). Each registered type is paired with a factory constructor
     * reference. Calling this also initializes the class, so the fields are already registered
     * when they are passed in here.
     */
    public static void initClient() {
        ParticleFactoryRegistry.getInstance().register(CARD_SHIMMER_PARTICLE, CardShimmerParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(CARD_SHIMMER_JOKER_PARTICLE, CardShimmerParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(RIFT_SWEEP_PARTICLE, RiftSweepAttackParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(RIFT_AMBIENT_PARTICLE_0, RiftAmbientParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(RIFT_AMBIENT_PARTICLE_1, RiftAmbientParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(RIFT_AMBIENT_PARTICLE_2, RiftAmbientParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(CRYSTAL_EXPLOSION_PARTICLE, CrystalExplosionParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(CLUBS_PARTICLE, CardSuitParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(PISTOL_SMOKE_PARTICLE, PistolSmokeParticle.Factory::new);
    }

    /**
     * Builds the id in the mod namespace from the given name and returns the value that register
     * hands back. Each field therefore holds the same instance that sits in the registry.
     */
    private static class_2400 registerParticle(String name, class_2400 particleType) {
        return class_2378.method_10230(class_7923.field_41180, WinWeapons.id(name), particleType);
    }
}
