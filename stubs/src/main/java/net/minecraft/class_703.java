// Stand-in for Minecraft 1.21.1 Particle (intermediary class_703).
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3858, field_3838, field_3856, field_3874, field_3854, field_3871, field_3852, field_3869, field_3850;
    private class_238 field_3872 = new class_238(0, 0, 0, 0, 0, 0);
    protected boolean field_3843;
    protected float field_3849 = 0.6F, field_3867 = 1.8F;
    protected final class_5819 field_3840 = class_5819.method_43047();
    protected int field_3866, field_3847;
    protected float field_3844, field_3861 = 1, field_3842 = 1, field_3859 = 1, field_3841 = 1, field_3839, field_3857, field_28786 = 0.98F;

    protected class_703(class_638 world, double x, double y, double z) {
        field_3851 = world;
        method_3080(0.2F, 0.2F);
        method_3063(x, y, z);
        field_3858 = x; field_3838 = y; field_3856 = z;
        field_3847 = (int) (4.0F / (field_3840.method_43057() * 0.9F + 0.1F));
    }

    public void method_3063(double x, double y, double z) {
        field_3874 = x; field_3854 = y; field_3871 = z;
        float w = field_3849 / 2;
        method_3067(new class_238(x - w, y, z - w, x + w, y + field_3867, z + w));
    }

    public void method_3070() {
        field_3858 = field_3874; field_3838 = field_3854; field_3856 = field_3871;
        if (field_3866++ >= field_3847) { method_3085(); return; }
        field_3869 -= 0.04 * field_3844;
        method_3069(field_3852, field_3869, field_3850);
        // The game also speeds up ascending particles that did not rise and slows particles on the
        // ground; neither is done here.
        field_3852 *= field_28786; field_3869 *= field_28786; field_3850 *= field_28786;
    }

    /**
     * Moves the box without world collision, so the ground flag never sets; the game clips the
     * move against blocks and stops blocked velocity.
     */
    public void method_3069(double dx, double dy, double dz) {
        method_3067(method_3064().method_989(dx, dy, dz));
        method_3072();
    }

    public class_238 method_3064() { return field_3872; }

    public void method_3067(class_238 box) { field_3872 = box; }

    protected void method_3072() {
        class_238 b = method_3064();
        field_3874 = (b.field_1323 + b.field_1320) / 2; field_3854 = b.field_1322; field_3871 = (b.field_1321 + b.field_1324) / 2;
    }

    protected void method_3080(float spacingXZ, float spacingY) {
        if (spacingXZ == field_3849 && spacingY == field_3867) return;
        field_3849 = spacingXZ; field_3867 = spacingY;
        class_238 b = method_3064();
        double x = (b.field_1323 + b.field_1320 - spacingXZ) / 2, z = (b.field_1321 + b.field_1324 - spacingXZ) / 2;
        method_3067(new class_238(x, b.field_1322, z, x + spacingXZ, b.field_1322 + spacingY, z + spacingXZ));
    }

    public void method_3084(float red, float green, float blue) { field_3861 = red; field_3842 = green; field_3859 = blue; }

    public void method_3085() { field_3843 = true; }

    public boolean method_3086() { return !field_3843; }

    public int method_3082() { return field_3847; }

    public abstract class_3999 method_18122();

    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);
}
