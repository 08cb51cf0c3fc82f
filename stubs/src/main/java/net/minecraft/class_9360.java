// Stand-in for Minecraft 1.21.1 ItemSubPredicate (intermediary class_9360) and its Type (class_8745), kept in the
// item sub-predicate type registry.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_9360 {
    boolean method_58161(class_1799 stack);

    record class_8745<T extends class_9360>(Codec<T> codec) {
    }
}
