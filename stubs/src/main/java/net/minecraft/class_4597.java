// Stand-in for Minecraft 1.21.1 VertexConsumerProvider (intermediary class_4597) and its Immediate (class_4598).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    class class_4598 implements class_4597 {
        // One recording buffer per render layer, in the order the layers were first asked for.
        public final Map<class_1921, class_287> field_52157 = new LinkedHashMap<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return field_52157.computeIfAbsent(layer, l -> new class_287());
        }
    }
}
