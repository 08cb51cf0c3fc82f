// Stand-in for Minecraft 1.21.1 PlayerEntityRenderer (intermediary class_1007): arm poses and held items of a player.
package net.minecraft;

public class class_1007 extends class_897<class_742> {
    private final class_572<class_742> field_4737 = new class_572<>();
    private final class_989<class_742> field_4738;

    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context);
        this.field_4738 = new class_989<>(context.method_43338());
    }

    public class_572<class_742> method_4038() {
        return field_4737;
    }

    @Override
    public void method_3936(class_742 player, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        this.method_4218(player);
        field_4738.method_4199(matrices, vertexConsumers, light, player, 0.0F, 0.0F, tickDelta, player.field_6012 + tickDelta, 0.0F, 0.0F);
    }

    private void method_4218(class_742 player) {
        class_572.class_573 mainPose = method_4210(player, class_1268.field_5808);
        class_572.class_573 offPose = method_4210(player, class_1268.field_5810);
        boolean rightHanded = player.method_6068() == class_1306.field_6183;
        field_4737.field_3395 = rightHanded ? mainPose : offPose;
        field_4737.field_3399 = rightHanded ? offPose : mainPose;
    }

    private static class_572.class_573 method_4210(class_742 player, class_1268 hand) {
        // Here only whether the hand holds anything decides the pose. Minecraft also gives poses
        // for bows, crossbows and other items in use.
        return player.method_5998(hand).method_7960() ? class_572.class_573.field_3409 : class_572.class_573.field_3410;
    }

    @Override
    public class_2960 method_3931(class_742 player) {
        // Every player gets this one fixed skin here, while Minecraft uses the player's own skin.
        return class_2960.method_60656("textures/entity/player/wide/steve.png");
    }
}
