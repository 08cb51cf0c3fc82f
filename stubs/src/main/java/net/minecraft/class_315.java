// Stand-in for Minecraft 1.21.1 GameOptions (intermediary class_315).
package net.minecraft;

public class class_315 {
    public boolean field_1842;
    private final class_7172<Boolean> field_1891 = class_7172.method_42402("options.viewBobbing", true);
    /**
     * The game's class has a setter for this field; here nothing changes it from its start value.
     */
    private class_5498 field_26677 = class_5498.field_26664;

    public class_7172<Boolean> method_42448() {
        return field_1891;
    }

    public class_5498 method_31044() {
        return field_26677;
    }

}
