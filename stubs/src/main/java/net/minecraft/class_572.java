// Stand-in for Minecraft 1.21.1 BipedEntityModel (intermediary class_572): the arm poses of the model.
package net.minecraft;

public class class_572<T extends class_1309> {
    public class_573 field_3399 = class_573.field_3409;
    public class_573 field_3395 = class_573.field_3409;

    public enum class_573 {
        field_3409, // EMPTY
        field_3410, // ITEM
        field_3403, // BOW_AND_ARROW
        field_3405, // CROSSBOW_CHARGE
        field_3408 // CROSSBOW_HOLD
    }
}
