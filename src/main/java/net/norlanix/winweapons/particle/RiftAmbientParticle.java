/*
 * Client-only ambient particle with the same field_3844, field_28786, method_3080, lifetime
 * formula and render sheet as PistolSmokeParticle. It differs in its smaller random size, its
 * damped spawn velocity plus jitter, and the absence of a per-tick shrink. Factory applies the
 * sprite provider with method_18140 after construction.
 */
package net.norlanix.winweapons.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class RiftAmbientParticle extends class_4003 {
    public RiftAmbientParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(clientWorld, x, y, z);

        this.field_3844 = -0.125F;
        this.field_28786 = 0.85F;
        this.method_3080(0.02F, 0.02F);
        // The size factor is method_43057 times 0.6 plus 0.2, a smaller spread and base than the
        // pistol smoke's 0.7 and 0.5.
        this.field_17867 *= (this.field_3840.method_43057() * 0.6F) + 0.2F;
        // Keeps a fifth of the requested speed on each axis and adds jitter in [-0.02, 0.02). For
        // example, a velocityX of 0.5 with a random draw of 0.75 gives 0.1 + 0.5 * 0.02 = 0.11.
        this.field_3852 = (velocityX * 0.2f) + (((Math.random() * 2.0) - 1.0) * 0.02f);
        this.field_3869 = (velocityY * 0.2f) + (((Math.random() * 2.0) - 1.0) * 0.02f);
        this.field_3850 = (velocityZ * 0.2f) + (((Math.random() * 2.0) - 1.0) * 0.02f);
        // Gives the same 40 to 200 tick range as the pistol smoke, since the divisor lies in [0.2,
        // 1.0).
        this.field_3847 = (int)(40.0 / (Math.random() * 0.8 + 0.2));
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17828;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 simpleParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            RiftAmbientParticle riftAmbientParticle = new RiftAmbientParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
            riftAmbientParticle.method_18140(spriteProvider);
            return riftAmbientParticle;
        }
    }
}
