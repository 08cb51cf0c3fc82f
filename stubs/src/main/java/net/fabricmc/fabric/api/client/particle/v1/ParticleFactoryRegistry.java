// Stand-in for Fabric API ParticleFactoryRegistry (fabric-particles-v1).
package net.fabricmc.fabric.api.client.particle.v1;

import net.fabricmc.fabric.impl.client.particle.ParticleFactoryRegistryImpl;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_707;

/**
 * Unlike Fabric's, register here takes only a pending factory, not a ready particle factory.
 */
public interface ParticleFactoryRegistry {
    static ParticleFactoryRegistry getInstance() { return ParticleFactoryRegistryImpl.INSTANCE; }

    <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor);

    @FunctionalInterface
    interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
