// Stand-in for Minecraft 1.21.1 EntityRenderDispatcher (intermediary class_898): picks each entity's renderer and places it.
package net.minecraft;

import java.util.Map;

public class class_898 {
    private final class_918 field_27759;
    private final class_759 field_38887;
    // Built at the first lookup, after the client entrypoints have registered their renderers.
    private Map<class_1299<?>, class_897<?>> field_4696;
    // The player renderer (the game keeps one per skin model).
    private class_1007 field_4687;

    public class_898(class_918 itemRenderer) {
        this.field_27759 = itemRenderer;
        this.field_38887 = new class_759(itemRenderer);
    }

    public class_759 method_43336() {
        return field_38887;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        if (field_4696 == null) {
            class_5617.class_5618 context = new class_5617.class_5618(field_27759, field_38887);
            field_4696 = class_5619.method_32176(context);
            field_4687 = new class_1007(context, false);
        }
        return (class_897<? super T>) (entity instanceof class_742 ? field_4687 : field_4696.get(entity.method_5864()));
    }

    // Entity types without a registered renderer are not drawn.
    public <E extends class_1297> boolean method_3950(E entity, class_4604 frustum, double x, double y, double z) {
        class_897<? super E> renderer = method_3953(entity);
        return renderer != null && renderer.method_3933(entity, frustum, x, y, z);
    }

    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        matrices.method_22904(x, y, z);
        method_3953(entity).method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        matrices.method_22909();
    }
}
