/*
 * Client-only particle that takes the caller's velocity directly and picks its sprite once at
 * creation. Factory creates one per spawn request and passes along the sprite provider it was
 * built with.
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
public class CardShimmerParticle extends class_708 {
    CardShimmerParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z, spriteProvider, 0.0125F);
        
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        this.field_17867 *= 0.75F;
        // method_43048 receives 20 - 2, i.e. 18, and its result is added to a base of 20.
        this.field_3847 = 20 + this.field_3840.method_43048(20 - 2);
        this.method_3092(0xf2dec9);
        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3069(double dx, double dy, double dz) {
        // Offsets the box from method_3064 by the full dx, dy and dz with no further checks,
        // stores it with method_3067, then calls method_3072.
        this.method_3067(this.method_3064().method_989(dx, dy, dz));
        this.method_3072();
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 simpleParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // The particle type argument is not consulted; every instance shares this factory's
            // spriteProvider.
            return new CardShimmerParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
