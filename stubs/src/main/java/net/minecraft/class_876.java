// Stand-in for Minecraft 1.21.1 ProjectileEntityRenderer (intermediary class_876); the arrow model itself is not drawn.
package net.minecraft;

public abstract class class_876<T extends class_1665> extends class_897<T> {
    public class_876(class_5617.class_5618 context) {
        super(context);
    }
}
