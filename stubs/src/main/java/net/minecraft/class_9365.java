// Stand-in for Minecraft 1.21.1 ComponentSubPredicate (intermediary class_9365): tests one data component of a stack.
package net.minecraft;

public interface class_9365<T> extends class_9360 {
    class_9331<T> method_58163();

    boolean method_58167(class_1799 stack, T component);

    @Override
    default boolean method_58161(class_1799 stack) {
        T component = stack.method_57824(method_58163());
        return component != null && method_58167(stack, component);
    }
}
