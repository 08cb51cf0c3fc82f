// Stand-in for Minecraft 1.21.1 BakedModel (intermediary class_1087): a loaded model, known by its id.
package net.minecraft;

public class class_1087 {
    public final class_2960 id;

    public class_1087(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
