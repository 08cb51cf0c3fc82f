// Stand-in for Minecraft 1.21.1 ProjectileDeflection (intermediary class_9109).
package net.minecraft;

public interface class_9109 {
    /** Sends the projectile back at a quarter of its speed, turned around. */
    class_9109 field_48348 = (projectile, hitEntity, random) -> {
        projectile.method_18799(projectile.method_18798().method_1021(-0.25));
        projectile.method_36456(projectile.method_36454() + 180.0F);
        projectile.field_6007 = true;
    };

    void deflect(class_1676 projectile, class_1297 hitEntity, class_5819 random);
}
