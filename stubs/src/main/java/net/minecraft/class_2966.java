// Stand-in for Minecraft 1.21.1 Bootstrap (intermediary class_2966): fills the registries with the vanilla entries.
package net.minecraft;

public class class_2966 {
    public static void method_17900() {
        for (Class<?> type : new Class<?>[] {class_2246.class, class_1802.class, class_3417.class, class_5134.class, class_9334.class,
                class_3468.class, class_1299.class, class_1542.class, class_2398.class, class_7706.class}) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
