// Stand-in for Minecraft 1.21.1 BillboardParticle (intermediary class_3940).
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class class_3940 extends class_703 {
    protected float field_17867 = 0.1F * (field_3840.method_43057() * 0.5F + 0.5F) * 2.0F;

    public float method_18132(float tickDelta) {
        return field_17867;
    }

    protected class_3940(class_638 world, double x, double y, double z) { super(world, x, y, z); }

    public class_8981 method_55245() { return class_8981.field_47457; }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        Quaternionf q = new Quaternionf();
        method_55245().setRotation(q, camera, tickDelta);
        if (field_3839 != 0.0F) q.rotateZ(field_3857 + tickDelta * (field_3839 - field_3857));
        method_60373(vertexConsumer, camera, q, tickDelta);
    }

    // Emits one camera-facing quad (whole sprite, full-bright light) at the interpolated position.
    protected void method_60373(class_4588 vc, class_4184 camera, Quaternionf q, float tickDelta) {
        class_243 c = camera.method_19326();
        float x = (float) (field_3858 + tickDelta * (field_3874 - field_3858) - c.field_1352);
        float y = (float) (field_3838 + tickDelta * (field_3854 - field_3838) - c.field_1351);
        float z = (float) (field_3856 + tickDelta * (field_3871 - field_3856) - c.field_1350);
        float[] k = {1, -1, 1, 1, -1, 1, -1, -1};
        for (int i = 0; i < 8; i += 2) {
            Vector3f v = new Vector3f(k[i], k[i + 1], 0).rotate(q).mul(field_17867).add(x, y, z);
            // This stub uses the whole texture and full-bright light; the game takes u and v from
            // the sprite's bounds and light from the particle's brightness.
            vc.method_22912(v.x, v.y, v.z).method_22913(k[i] > 0 ? 1 : 0, k[i + 1] > 0 ? 0 : 1)
                    .method_22915(field_3861, field_3842, field_3859, field_3841).method_60803(15728880);
        }
    }

    public interface class_8981 {
        class_8981 field_47457 = (q, camera, tickDelta) -> q.set(camera.method_23767());

        void setRotation(Quaternionf quaternion, class_4184 camera, float tickDelta);
    }
}
