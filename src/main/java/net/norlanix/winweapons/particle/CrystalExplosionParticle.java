/*
 * Client-only particle with a fixed ten-tick field_3847 that keeps the velocity it was spawned
 * with and uses the default rendering of class_708. Factory creates one per spawn request using
 * the sprite provider it was built with.
 */
package net.norlanix.winweapons.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_708;

@Environment(EnvType.CLIENT)
public class CrystalExplosionParticle extends class_708 {
    public CrystalExplosionParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 provider) {
        super(world, x, y, z, provider, 1.25F);
        // Same 0.6F value that CardSuitParticle sets. The two constructors differ only in size and
        // field_3847.
        this.field_28786 = 0.6F;

        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        // Assigned rather than multiplied, so the size is 2.0 whatever the superclass constructor
        // set.
        this.field_17867 = 2.0f;
        this.field_3847 = 10;
        this.method_18142(provider);
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 simpleParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new CrystalExplosionParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
