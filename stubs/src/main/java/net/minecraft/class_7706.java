// Stand-in for Minecraft 1.21.1 ItemGroups (intermediary class_7706): the combat tab with the vanilla items the mod places after.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40202 = class_5321.method_29179(class_7924.field_44688, class_2960.method_60656("combat"));

    static {
        class_1761 combat = class_2378.method_10230(class_7923.field_44687, field_40202.method_29177(), new class_1761());
        for (class_1792 item : new class_1792[] {class_1802.field_22022, class_1802.field_8399, class_1802.field_8301, class_1802.field_49098}) {
            combat.entries.add(new class_1799(item));
        }
    }
}
