// Stand-in for Minecraft 1.21.1 Perspective (intermediary class_5498).
package net.minecraft;

public enum class_5498 {
    field_26664(true), // FIRST_PERSON
    field_26665(false); // THIRD_PERSON_BACK

    private final boolean field_26668;

    class_5498(boolean firstPerson) {
        this.field_26668 = firstPerson;
    }

    public boolean method_31034() {
        return field_26668;
    }
}
