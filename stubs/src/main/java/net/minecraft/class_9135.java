// Stand-in for Minecraft 1.21.1 PacketCodecs (intermediary class_9135).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_9135 {
    // INTEGER
    class_9139<class_9129, Integer> field_49675 = new class_9139<>() {
        public Integer decode(class_9129 buf) {
            return buf.readInt();
        }

        public void encode(class_9129 buf, Integer value) {
            buf.writeInt(value);
        }
    };

    // toList: size, then each element.
    static <B extends class_9129, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> new class_9139<>() {
            public List<V> decode(B buf) {
                // The size is a 4-byte int here, where the game's list codec writes a VarInt.
                int size = buf.readInt();
                List<V> list = new ArrayList<>();
                for (int i = 0; i < size; i++) list.add(codec.decode(buf));
                return list;
            }

            public void encode(B buf, List<V> list) {
                buf.writeInt(list.size());
                for (V value : list) codec.encode(buf, value);
            }
        };
    }
}
