/*
 * Client-only smoke puff whose size and lifetime are randomised per instance. It shrinks by 2%
 * each tick and renders through the field_17828 sheet. Factory applies the sprite provider with
 * method_18140 after construction, once per particle.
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
public class PistolSmokeParticle extends class_4003 {
    public PistolSmokeParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(clientWorld, x, y, z);

        this.field_3844 = -0.125F;
        this.field_28786 = 0.85F;
        this.method_3080(0.02F, 0.02F);
        // The factor is method_43057 times 0.7 plus 0.5.
        this.field_17867 *= (this.field_3840.method_43057() * 0.7F) + 0.5F;
        // Math.random() lies in [0, 1), so the divisor lies in [0.2, 1.0) and the cast truncates
        // the result to 40 through 200 ticks. A draw of 0.5 gives 40 / 0.6 = 66.67, hence 66.
        this.field_3847 = (int)(40.0 / (Math.random() * 0.8 + 0.2));
        this.method_3084(0F, 0F, 0F);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Applied after the superclass tick and compounding, so after 50 ticks the size is about
        // 0.98^50 ≈ 0.36 of its starting value.
        this.field_17867 *= .98F;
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
            PistolSmokeParticle pistolSmokeParticle = new PistolSmokeParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
            pistolSmokeParticle.method_18140(spriteProvider);
            return pistolSmokeParticle;
        }
    }
}
