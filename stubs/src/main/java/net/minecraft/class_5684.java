// Stand-in for Minecraft 1.21.1 TooltipComponent (intermediary class_5684).
package net.minecraft;

public interface class_5684 {
    /** Fabric API's TooltipComponentCallback turns the data into a component; other data is unknown to the stand-in. */
    static class_5684 method_32663(class_5632 data) {
        class_5684 component = net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback.EVENT.invoker().getComponent(data);
        if (component == null) throw new IllegalArgumentException("Unknown TooltipComponent");
        return component;
    }

    int method_32661();

    int method_32664(class_327 textRenderer);

    default void method_32666(class_327 textRenderer, int x, int y, class_332 context) {
    }
}
