// Stand-in for Minecraft 1.21.1 GameRenderer (intermediary class_757): camera, world pass (entities, world render events), first-person hands, post effect.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.impl.client.rendering.WorldRenderContextImpl;
import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_757 {
    private static final Logger field_3993 = LoggerFactory.getLogger("GameRenderer");
    // Packed full block and sky light: the stand-in world has no light levels.
    private static final int FULL_LIGHT = 0xF000F0;
    final class_310 field_4015;
    @Nullable class_279 field_4024;
    private final class_759 field_4012;
    private final class_4599 field_20948;
    private final class_4184 field_18765 = new class_4184();
    private int field_47130;

    public class_757(class_310 client, class_759 heldItemRenderer, class_4599 buffers) {
        this.field_4015 = client;
        this.field_4012 = heldItemRenderer;
        this.field_20948 = buffers;
    }

    public class_279 method_3183() {
        return field_4024;
    }

    public class_4184 method_19418() {
        return field_18765;
    }

    public void method_3182() {
        ++this.field_47130;
    }

    protected void method_3168(class_2960 id) {
        if (field_4024 != null) field_4024.close();
        try {
            field_4024 = new class_279(id);
        } catch (Exception e) {
            field_3993.warn("Failed to load shader: {}", id, e);
            field_4024 = null;
        }
    }

    // Vertices and item renders are kept in camera-relative world coordinates: the stack carries no view rotation.
    public void method_3188(class_9779 tickCounter) {
        float tickDelta = tickCounter.method_60637(true);
        class_1297 focused = field_4015.method_1560();
        class_243 eye = focused.method_30950(tickDelta).method_1031(0.0, focused.method_23320() - focused.method_23318(), 0.0);
        field_18765.method_19322(eye);
        field_18765.method_19325(focused.method_36454(), focused.method_36455());
        class_1041 window = field_4015.method_22683();
        // Fixed 70 degree field of view and an infinite far plane; the game reads the field of
        // view option and bounds the far plane by view distance.
        Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(70.0), (float) window.method_4486() / window.method_4502(), 0.05F, Float.POSITIVE_INFINITY);
        class_4604 frustum = new class_4604(new Matrix4f().rotation(new Quaternionf(field_18765.method_23767()).conjugate()), projection);
        frustum.method_23088(eye.field_1352, eye.field_1351, eye.field_1350);

        boolean firstPerson = field_4015.field_1690.method_31044().method_31034();
        class_4587 matrices = new class_4587();
        class_4597.class_4598 immediate = field_20948.method_23000();
        class_898 dispatcher = field_4015.method_1561();
        for (class_1297 entity : field_4015.field_1687.method_18112()) {
            if ((entity != focused || !firstPerson) && dispatcher.method_3950(entity, frustum, eye.field_1352, eye.field_1351, eye.field_1350)) {
                class_243 pos = entity.method_30950(tickDelta).method_1020(eye);
                dispatcher.method_3954(entity, pos.field_1352, pos.field_1351, pos.field_1350, entity.method_36454(), tickDelta, matrices, immediate, FULL_LIGHT);
            }
        }
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContextImpl(matrices, immediate, field_4015.field_1687, field_18765, tickCounter));

        // The game also skips the hands when the focused entity is sleeping or the player is in
        // spectator mode.
        if (firstPerson && !field_4015.field_1690.field_1842) {
            field_4012.method_22976(tickDelta, new class_4587(), immediate, field_4015.field_1724, FULL_LIGHT);
        }
    }
}
