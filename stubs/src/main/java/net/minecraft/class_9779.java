// Stand-in for Minecraft 1.21.1 RenderTickCounter (intermediary class_9779) with its Constant (class_9780).
package net.minecraft;

public interface class_9779 {
    float method_60637(boolean ignoreFreeze);

    class class_9780 implements class_9779 {
        private final float field_51957;

        public class_9780(float value) {
            this.field_51957 = value;
        }

        @Override
        public float method_60637(boolean ignoreFreeze) {
            return field_51957;
        }
    }
}
