// Stand-in for Minecraft 1.21.1 ParticleTextureSheet (intermediary class_3999).
package net.minecraft;

public interface class_3999 {
    /**
     * Unlike the game's sheets, these set up no texture or blending state; they only name
     * themselves.
     */
    class_3999 field_17828 = new class_3999() { public String toString() { return "PARTICLE_SHEET_OPAQUE"; } };
    class_3999 field_17829 = new class_3999() { public String toString() { return "PARTICLE_SHEET_TRANSLUCENT"; } };
}
