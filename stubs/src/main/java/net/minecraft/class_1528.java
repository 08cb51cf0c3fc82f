// Stand-in for Minecraft 1.21.1 WitherEntity (intermediary class_1528), a boss (c:bosses) here.
package net.minecraft;

public class class_1528 extends class_1308 {
    public class_1528(class_1299<? extends class_1528> type, class_1937 world) {
        super(type, world);
    }
}
