// Stand-in for Minecraft 1.21.1 AbstractSoundInstance (intermediary class_1102).
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_2960 field_5448;
    protected float field_5442 = 1.0F;
    protected boolean field_5446;
    protected int field_5451;
    protected boolean field_18936;

    /**
     * Category and random are not kept in this stub, while Minecraft stores both.
     */
    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) { field_5448 = sound.method_14833(); }

    @Override
    public class_2960 method_4775() { return field_5448; }

    @Override
    public boolean method_4786() { return field_5446; }

    @Override
    public float method_4781() { return field_5442; }
}
