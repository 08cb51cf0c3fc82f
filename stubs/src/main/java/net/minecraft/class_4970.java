// Stand-in for Minecraft 1.21.1 AbstractBlock (intermediary class_4970), for its nested AbstractBlockState (class_4971).
package net.minecraft;

public abstract class class_4970 {
    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public class_2248 method_26204() { return block; }
        public boolean method_27852(class_2248 block) { return this.block == block; }
        public boolean method_26215() { return block == class_2246.field_10124; }
    }
}
