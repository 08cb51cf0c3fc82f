// Stand-in for Minecraft 1.21.1 Frustum (intermediary class_4604): JOML frustum test of boxes relative to the camera.
package net.minecraft;

import org.joml.FrustumIntersection;
import org.joml.Matrix4f;

public class class_4604 {
    private final FrustumIntersection field_40823;
    private double field_20995, field_20996, field_20997;

    public class_4604(Matrix4f positionMatrix, Matrix4f projectionMatrix) {
        this.field_40823 = new FrustumIntersection(new Matrix4f(projectionMatrix).mul(positionMatrix));
    }

    public void method_23088(double x, double y, double z) {
        this.field_20995 = x;
        this.field_20996 = y;
        this.field_20997 = z;
    }

    public boolean method_23093(class_238 box) {
        return field_40823.testAab((float) (box.field_1323 - field_20995), (float) (box.field_1322 - field_20996), (float) (box.field_1321 - field_20997),
                (float) (box.field_1320 - field_20995), (float) (box.field_1325 - field_20996), (float) (box.field_1324 - field_20997));
    }
}
