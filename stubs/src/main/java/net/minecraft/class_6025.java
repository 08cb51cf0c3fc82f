// Stand-in for Minecraft 1.21.1 Tameable (intermediary class_6025).
package net.minecraft;

public interface class_6025 {
    class_1309 method_35057();
}
