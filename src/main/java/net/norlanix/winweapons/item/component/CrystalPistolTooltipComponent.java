/*
 * Draws a crystal pistol's loaded rounds in a tooltip: an 80×80 background with MAX_AMMO slot
 * sprites laid out in a ring. Each loaded slot shows its stack and the stack's overlay. The
 * reported size is fixed at 82 wide and 86 tall, however many rounds are loaded.
 */
package net.norlanix.winweapons.item.component;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_5684;
import net.norlanix.winweapons.WinWeapons;

public class CrystalPistolTooltipComponent implements class_5684 {
    private static final class_2960 BACKGROUND_TEXTURE = WinWeapons.id("container/crystal_pistol_background_open");
    private static final int WIDTH_PER_COLUMN = 16;
    private static final int HEIGHT_PER_ROW = 16;
    private final CrystalPistolDataComponent crystalPistolData;

    public CrystalPistolTooltipComponent(CrystalPistolDataComponent crystalPistolData) {
        this.crystalPistolData = crystalPistolData;
    }

    /**
     * 82 + 4 = 86, the same height whether or not any rounds are loaded.
     */
    public int method_32661() {
        return this.getRowsHeight() + 4;
    }

    public int method_32664(class_327 textRenderer) {
        return this.getColumnsWidth();
    }

    private int getColumnsWidth() {
        return 82;
    }

    private int getRowsHeight() {
        return 82;
    }

    public void method_32666(class_327 textRenderer, int x, int y, class_332 context) {
        class_4587 matrixStack = context.method_51448();

        matrixStack.method_22903();

        context.method_52706(BACKGROUND_TEXTURE, x, y, 80, 80);

        // six slots placed in a ring around the background's center
        int s = 0;
        while (s < CrystalPistolDataComponent.MAX_AMMO) {
            // Slot s sits at an angle of s − 1 radians plus a small per-slot tweak, around a
            // centre offset of 31 from the top-left. Slots 2 and 3 use radius 27 on x and the
            // others 25, while y always uses 27.5. For s = 1: x = 31 + (int)(cos 1.015 × 25) = 31
            // + 13 = 44, and y = 31 + (int)(sin 1.025 × 27.5) = 31 + 23 = 54.
            this.drawSlot(x + 31 + (int)(Math.cos(s - 1 + (s * 0.03d - 0.015d)) * (s != 2 && s != 3 ? 25 : 27)), y + 31 + (int)(Math.sin(s - 1 + (s * 0.035d - 0.01d)) * 27.5), s, context, textRenderer);
            ++s;
        }

        matrixStack.method_22909();
    }

    private void drawSlot(int x, int y, int index, class_332 context, class_327 textRenderer) {
        // Slots past the loaded count get the empty sprite. Slot 0, the next round out, gets the
        // selected sprite and the others the full one, and the stack is drawn one pixel inside its
        // sprite.
        if (this.crystalPistolData.isEmpty() || index >= this.crystalPistolData.size()) {
            if (index >= this.crystalPistolData.size()) {
                this.draw(context, x, y, TooltipSprite.SLOT_EMPTY);
            }
        } else {
            class_1799 itemStack = this.crystalPistolData.get(index);
            this.draw(context, x, y, index == 0 ? TooltipSprite.SLOT_SELECTED : TooltipSprite.SLOT_FULL);
            context.method_51428(itemStack, x + 1, y + 1, index);
            context.method_51431(textRenderer, itemStack, x + 1, y + 1);
        }
    }

    private void draw(class_332 context, int x, int y, TooltipSprite sprite) {
        context.method_52707(sprite.texture, x, y, 0, sprite.width, sprite.height);
    }

    @Environment(EnvType.CLIENT)
    static enum TooltipSprite {
        SLOT_FULL(WinWeapons.id("container/crystal_pistol_slot_full"), 18, 18),
        SLOT_SELECTED(WinWeapons.id("container/crystal_pistol_slot_selected"), 18, 18),
        SLOT_EMPTY(WinWeapons.id("container/crystal_pistol_slot_empty"), 18, 18);

        public final class_2960 texture;
        public final int width;
        public final int height;

        private TooltipSprite(final class_2960 texture, final int width, final int height) {
            this.texture = texture;
            this.width = width;
            this.height = height;
        }
    }
}
