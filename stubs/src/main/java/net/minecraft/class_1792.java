// Stand-in for Minecraft 1.21.1 Item (intermediary class_1792), with Fabric API's FabricItem.
package net.minecraft;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.item.v1.FabricItem;

public class class_1792 implements class_1935, FabricItem {
    public static final class_2960 field_8006 = class_2960.method_60656("base_attack_damage");
    public static final class_2960 field_8001 = class_2960.method_60656("base_attack_speed");
    private class_9323 components;
    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.components = settings.components.method_57838();
        this.maxCount = settings.maxCount;
    }

    public class_1792 method_8389() { return this; }
    public class_9323 method_57347() { return components; }
    public void setComponents(class_9323 components) { this.components = components; }
    public int method_7882() { return maxCount; }
    public class_1799 method_7854() { return new class_1799(this); }

    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Any food stack starts being used here. Minecraft first checks that the user can eat and
        // fails the use otherwise.
        if (stack.method_57824(class_9334.field_50075) != null) {
            user.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        return class_1271.method_22430(stack);
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_4174 food = stack.method_57824(class_9334.field_50075);
        return food != null ? user.method_18866(world, stack, food) : stack;
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        class_4174 food = stack.method_57824(class_9334.field_50075);
        return food != null ? food.method_58399() : 0;
    }

    public class_1839 method_7853(class_1799 stack) {
        // This returns the same constant for every stack, including food stacks. Minecraft returns
        // the eat action when the stack has the food component.
        return class_1839.field_8952;
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public boolean method_31566(class_1799 stack, class_1799 otherStack, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorStackReference) {
        return false;
    }

    /**
     * These are fixed values. Minecraft shows the bar only for damaged stacks and computes its
     * step and color from the damage.
     */
    public boolean method_31567(class_1799 stack) { return false; }
    public int method_31569(class_1799 stack) { return 13; }
    public int method_31571(class_1799 stack) { return 0xFFFFFF; }
    public Optional<class_5632> method_32346(class_1799 stack) { return Optional.empty(); }

    public void method_33261(class_1542 entity) {
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    public static class class_1793 {
        private final class_9323.class_9324 components = class_9323.method_57827();
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * This adds nothing to the settings. Minecraft's fireproof sets the fire-resistant
         * component.
         */
        public class_1793 method_24359() {
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            return method_57349(class_9334.field_50075, food);
        }

        public class_1793 method_57348(class_9285 attributeModifiers) {
            return method_57349(class_9334.field_49636, attributeModifiers);
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.method_57840(type, value);
            return this;
        }
    }

    public interface class_9635 {
        class_9635 field_51353 = new class_9635() { };
    }
}
