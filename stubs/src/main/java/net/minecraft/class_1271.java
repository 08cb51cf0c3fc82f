// Stand-in for Minecraft 1.21.1 TypedActionResult (intermediary class_1271); the result kind is ActionResult's name.
package net.minecraft;

public class class_1271<T> {
    /**
     * A plain string where the game's class holds an ActionResult; unlike the game's class, no
     * getter reads this or the value.
     */
    private final String result;
    private final T value;

    public class_1271(String result, T value) {
        this.result = result;
        this.value = value;
    }

    public static <T> class_1271<T> method_22427(T value) { return new class_1271<>("SUCCESS", value); }
    public static <T> class_1271<T> method_22428(T value) { return new class_1271<>("CONSUME", value); }
    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>("PASS", value); }

    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return swingHand ? method_22427(value) : method_22428(value);
    }
}
