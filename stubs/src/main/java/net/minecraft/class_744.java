// Stand-in for Minecraft 1.21.1 Input (intermediary class_744): the movement keys as values.
package net.minecraft;

public class class_744 {
    public float field_3907;
    public float field_3905;
    public boolean field_3904;

    public class_241 method_3128() {
        return new class_241(this.field_3907, this.field_3905);
    }
}
