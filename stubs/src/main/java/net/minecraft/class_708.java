// Stand-in for Minecraft 1.21.1 AnimatedParticle (intermediary class_708).
package net.minecraft;

public class class_708 extends class_4003 {
    protected final class_4002 field_17866;
    private float field_3878, field_3877, field_3876;
    private boolean field_3880;

    protected class_708(class_638 world, double x, double y, double z, class_4002 spriteProvider, float upwardsAcceleration) {
        super(world, x, y, z);
        field_28786 = 0.91F;
        field_3844 = upwardsAcceleration;
        field_17866 = spriteProvider;
    }

    public void method_3092(int rgb) {
        field_3878 = (rgb >> 16 & 255) / 255.0F; field_3877 = (rgb >> 8 & 255) / 255.0F; field_3876 = (rgb & 255) / 255.0F;
        field_3880 = true;
    }

    @Override
    public class_3999 method_18122() { return class_3999.field_17829; }

    @Override
    public void method_3070() {
        super.method_3070();
        method_18142(field_17866);
        if (field_3866 > field_3847 / 2) field_3841 = 1.0F - (float) (field_3866 - field_3847 / 2) / field_3847;
        // Fades colour every tick here; the game only does so once past half the particle's age,
        // alongside the alpha fade.
        if (field_3880) {
            field_3861 += (field_3878 - field_3861) * 0.2F; field_3842 += (field_3877 - field_3842) * 0.2F; field_3859 += (field_3876 - field_3859) * 0.2F;
        }
    }
}
