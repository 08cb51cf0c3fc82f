// Stand-in for Minecraft 1.21.1 BufferBuilder (intermediary class_287): keeps every vertex it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_287 implements class_4588 {
    // One float[16] per vertex: x y z, red green blue alpha (0-255), u v, overlay u v, light u v, normal x y z.
    public final List<float[]> vertices = new ArrayList<>();

    private class_4588 put(int offset, float... values) {
        System.arraycopy(values, 0, vertices.getLast(), offset, values.length);
        return this;
    }

    @Override
    public class_4588 method_22912(float x, float y, float z) {
        vertices.add(new float[16]);
        return put(0, x, y, z);
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        return put(3, red, green, blue, alpha);
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        return put(7, u, v);
    }

    @Override
    public class_4588 method_60796(int u, int v) {
        return put(9, u, v);
    }

    @Override
    public class_4588 method_22921(int u, int v) {
        return put(11, u, v);
    }

    @Override
    public class_4588 method_22914(float x, float y, float z) {
        return put(13, x, y, z);
    }
}
