// Stand-in for Minecraft 1.21.1 SpecialCraftingRecipe (intermediary class_1852).
package net.minecraft;

public abstract class class_1852 implements class_1860<class_9694> {
    /**
     * Nothing reads this; Minecraft exposes getCategory.
     */
    private final class_7710 category;

    public class_1852(class_7710 category) {
        this.category = category;
    }

    @Override
    public class_3956<?> method_17716() {
        return class_3956.field_17545;
    }

}
