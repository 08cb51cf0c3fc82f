// Stand-in for Minecraft 1.21.1 EntityRendererFactory (intermediary class_5617) and its Context (class_5618).
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    /**
     * Holds just two renderers; the game's context carries many more.
     */
    class class_5618 {
        private final class_918 field_27763;
        private final class_759 field_38889;

        public class_5618(class_918 itemRenderer, class_759 heldItemRenderer) {
            this.field_27763 = itemRenderer;
            this.field_38889 = heldItemRenderer;
        }

        public class_918 method_32168() {
            return field_27763;
        }

        public class_759 method_43338() {
            return field_38889;
        }
    }
}
