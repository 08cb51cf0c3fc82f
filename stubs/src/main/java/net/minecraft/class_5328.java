// Stand-in for Minecraft 1.21.1 ItemUsage (intermediary class_5328).
package net.minecraft;

public class class_5328 {
    public static void method_33263(class_1542 itemEntity, Iterable<class_1799> contents) {
        class_1937 world = itemEntity.method_37908();
        if (world.method_8608()) return;
        for (class_1799 stack : contents) {
            world.method_8649(new class_1542(world, itemEntity.method_23317(), itemEntity.method_23318(), itemEntity.method_23321(), stack));
        }
    }
}
