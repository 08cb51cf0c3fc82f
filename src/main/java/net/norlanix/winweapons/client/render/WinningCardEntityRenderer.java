/*
 * Renders the thrown winning card as one of five item models chosen by its suit index, with a
 * fallback for unknown indices. The card is always drawn at full brightness. Once it sticks in the
 * ground it stays full size for 15 ticks and then shrinks to nothing.
 */
package net.norlanix.winweapons.client.render;

import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_876;
import net.minecraft.class_918;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.WinWeaponsClient;
import net.norlanix.winweapons.entity.WinningCardEntity;

public class WinningCardEntityRenderer extends class_876<WinningCardEntity> {
    public static final class_2960 TEXTURE = WinWeapons.id("textures/entity/winning_hand.png");
    private final class_918 itemRenderer;

    public WinningCardEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemRenderer = context.method_32168();
    }

    @Override
    public void method_3936(WinningCardEntity winningCardEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        class_1799 stack = winningCardEntity.method_54759();
        // Suits 0..3 map to clubs, hearts, diamonds and spades. Any other value, including
        // negatives, falls back to the joker model. Models are fetched through the item renderer's
        // model manager every frame.
        class_1087 cardModel = switch (winningCardEntity.getCardSuit()) {
            case 0 -> this.itemRenderer.method_4012().method_3303().getModel(WinWeaponsClient.CLUBS_MODEL);
            case 1 -> this.itemRenderer.method_4012().method_3303().getModel(WinWeaponsClient.HEARTS_MODEL);
            case 2 -> this.itemRenderer.method_4012().method_3303().getModel(WinWeaponsClient.DIAMONDS_MODEL);
            case 3 -> this.itemRenderer.method_4012().method_3303().getModel(WinWeaponsClient.SPADES_MODEL);
            default -> this.itemRenderer.method_4012().method_3303().getModel(WinWeaponsClient.JOKER_MODEL);
        };

        matrixStack.method_22903();
        float scale = 1.0f;
        int inGroundTicks = winningCardEntity.getInGroundTicks();
        // Scale is 1 - (ticks - 15) * 0.02 clamped to 0..1: ticks up to 15 stay at 1, 40 gives
        // 0.5, and 65 or more gives 0.
        if (inGroundTicks > 0) scale = Math.clamp(1.0f - ((inGroundTicks - 15) * 0.02f), 0.0f, 1.0f);
        matrixStack.method_22905(scale, scale, scale);
        // Applied after scaling, so this 0.15 lift shrinks along with the card.
        matrixStack.method_46416(0, 0.15F, 0);
        matrixStack.method_22907(class_7833.field_40716.rotationDegrees(winningCardEntity.method_36454() - 270));
        // The -270 yaw and +90 pitch offsets orient the flat card model along its flight path.
        matrixStack.method_22907(class_7833.field_40718.rotationDegrees(-winningCardEntity.method_36455() + 90));
        // 0xF000F0 is maximum packed light, so the card ignores the world light value; it is drawn
        // with a different display mode than the other projectiles here.
        this.itemRenderer.method_23179(stack, class_811.field_4316, false, matrixStack, vertexConsumerProvider, 0xF000F0, class_4608.field_21444, cardModel);
        matrixStack.method_22909();
    }

    @Override
    public class_2960 method_3931(WinningCardEntity winningCardEntity) {
        return TEXTURE;
    }
}
