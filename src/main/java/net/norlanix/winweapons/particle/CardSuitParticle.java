/*
 * Client-only particle with a fixed five-tick field_3847 that is drawn only while the client's
 * method_1560 entity is a class_1657 holding a WinningHandItem in method_6047 or method_6079. The
 * test runs on every render call and looks at that entity, not at whoever spawned the particle. As
 * a result, all such particles appear and vanish together as the held item changes, while they
 * keep ticking regardless. Factory builds one per spawn with its stored sprite provider.
 */
package net.norlanix.winweapons.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2400;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4002;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_708;
import net.norlanix.winweapons.item.WinningHandItem;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class CardSuitParticle extends class_708 {
    public CardSuitParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 provider) {
        super(world, x, y, z, provider, 1.25F);
        this.field_28786 = 0.6F;

        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        // Scales the size set by the superclass constructor instead of replacing it.
        this.field_17867 *= 0.75f;
        this.field_3847 = 5;
        this.method_18142(provider);
    }

    // Only rendered while the viewed player holds a winning hand
    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        final class_310 client = class_310.method_1551();

        if (client.method_1560() instanceof class_1657 playerEntity &&
                (playerEntity.method_6047().method_7909() instanceof WinningHandItem ||
                        playerEntity.method_6079().method_7909() instanceof WinningHandItem)) {
            Quaternionf quaternionf = new Quaternionf();
            // Starts from the rotation that method_55245 derives from the camera and tickDelta.
            this.method_55245().setRotation(quaternionf, camera, tickDelta);
            // The Z step is skipped when field_3839 is exactly 0.0F. Otherwise the angle comes
            // from method_16439 of tickDelta, field_3857 and field_3839.
            if (this.field_3839 != 0.0F) {
                quaternionf.rotateZ(class_3532.method_16439(tickDelta, this.field_3857, this.field_3839));
            }

            // Emits the particle with the built rotation. When the hold test fails, nothing is
            // emitted for this frame.
            this.method_60373(vertexConsumer, camera, quaternionf, tickDelta);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 simpleParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new CardSuitParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
