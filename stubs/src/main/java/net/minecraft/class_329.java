// Stand-in for Minecraft 1.21.1 InGameHud (intermediary class_329): overlays, crosshair, hearts and XP bar, then the HUD callbacks.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    private static final class_2960 field_27960 = class_2960.method_60656("textures/misc/powder_snow_outline.png");
    private static final class_2960 field_45304 = class_2960.method_60656("hud/crosshair");
    private static final class_2960 field_45319 = class_2960.method_60656("hud/experience_bar_background");
    private final class_310 field_2035;

    public class_329(class_310 client) {
        this.field_2035 = client;
    }

    public void method_1753(class_332 context, class_9779 tickCounter) {
        if (!field_2035.field_1690.field_1842) {
            this.method_55798(context, tickCounter);
            this.method_1736(context, tickCounter);
            this.method_55805(context, tickCounter);
        }
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
    }

    private void method_55798(class_332 context, class_9779 tickCounter) {
        if (this.field_2035.field_1724.method_32312() > 0) {
            this.method_31977(context, field_27960, this.field_2035.field_1724.method_32313());
        }
    }

    protected void method_31977(class_332 context, class_2960 texture, float opacity) {
        context.method_51422(1.0F, 1.0F, 1.0F, opacity);
        context.method_25291(texture, 0, 0, -90, 0.0F, 0.0F, context.method_51421(), context.method_51443(), context.method_51421(), context.method_51443());
        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private void method_1736(class_332 context, class_9779 tickCounter) {
        if (field_2035.field_1690.method_31044().method_31034()) {
            context.method_52706(field_45304, (context.method_51421() - 15) / 2, (context.method_51443() - 15) / 2, 15, 15);
        }
    }

    private void method_55805(class_332 context, class_9779 tickCounter) {
        int x = context.method_51421() / 2 - 91;
        if (this.method_56135()) {
            context.method_52706(field_45319, x, context.method_51443() - 29, 182, 5);
        }
        // Ten hearts a row, rows stacking upwards; each heart is a container with the health on top.
        class_746 player = field_2035.field_1724;
        int health = (int) Math.ceil(player.method_6032());
        for (int i = 0; i < Math.ceil(player.method_6063() / 2.0F); i++) {
            // Rows always sit 10 pixels apart in this stub; the game narrows the gap once the
            // hearts need more than two rows.
            int heartX = x + i % 10 * 8, heartY = context.method_51443() - 39 - i / 10 * 10;
            // Hardcore and blinking are always false in this stub; the game takes them from the
            // world and from recent health changes.
            this.method_37299(context, class_6411.field_33944, heartX, heartY, false, false, false);
            if (i * 2 < health) {
                this.method_37299(context, class_6411.field_33945, heartX, heartY, false, false, i * 2 + 1 == health);
            }
        }
    }

    private void method_37299(class_332 context, class_6411 type, int x, int y, boolean hardcore, boolean blinking, boolean half) {
        context.method_52706(type.method_52705(hardcore, half, blinking), x, y, 9, 9);
    }

    // Creative players have no experience bar.
    private boolean method_56135() {
        // This stub checks only creative mode; the game also hides the bar for spectators and
        // while a jumping mount is ridden.
        return !field_2035.field_1724.method_56992();
    }

    public enum class_6411 {
        field_33944("container", "container", "container_hardcore", "container_hardcore"), // CONTAINER
        field_33945("full", "half", "hardcore_full", "hardcore_half"); // NORMAL

        // Sprite names under hud/heart/; a blinking heart adds "_blinking".
        private final String field_45329, field_45331, field_45333, field_45335;

        class_6411(String full, String half, String hardcoreFull, String hardcoreHalf) {
            this.field_45329 = full;
            this.field_45331 = half;
            this.field_45333 = hardcoreFull;
            this.field_45335 = hardcoreHalf;
        }

        public class_2960 method_52705(boolean hardcore, boolean half, boolean blinking) {
            String sprite = hardcore ? (half ? field_45335 : field_45333) : (half ? field_45331 : field_45329);
            return class_2960.method_60656("hud/heart/" + sprite + (blinking ? "_blinking" : ""));
        }
    }
}
