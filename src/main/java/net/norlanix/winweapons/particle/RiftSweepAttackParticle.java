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
public class RiftSweepAttackParticle extends class_4003 {
    private final class_4002 spriteProvider;

    public RiftSweepAttackParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(clientWorld, x, y, z);
        this.spriteProvider = spriteProvider;

        // Velocity arguments are never read here, so the sweep stays where it was spawned.
        // Fixed short lifetime with no random spread: the sweep plays its frames over 4 ticks.
        this.field_3847 = 4;
        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Steps to the frame for the current age on every tick.
        this.method_18142(this.spriteProvider);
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
            return new RiftSweepAttackParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
