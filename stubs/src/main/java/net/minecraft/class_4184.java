// Stand-in for Minecraft 1.21.1 Camera (intermediary class_4184): position and rotation, set by the game renderer.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private class_243 field_18712 = class_243.field_1353;
    private final Quaternionf field_21518 = new Quaternionf();

    protected void method_19322(class_243 pos) {
        this.field_18712 = pos;
    }

    // The rotation turns the view direction (0, 0, -1) to where an entity with this yaw and pitch looks.
    protected void method_19325(float yaw, float pitch) {
        this.field_21518.rotationYXZ((float) Math.PI - yaw * ((float) Math.PI / 180.0F), -pitch * ((float) Math.PI / 180.0F), 0.0F);
    }

    public class_243 method_19326() {
        return field_18712;
    }

    public Quaternionf method_23767() {
        return field_21518;
    }
}
