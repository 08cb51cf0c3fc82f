// Stand-in for Minecraft 1.21.1 SimpleOption (intermediary class_7172): one option value.
package net.minecraft;

public final class class_7172<T> {
    private T field_37868;

    private class_7172(T value) {
        this.field_37868 = value;
    }

    public static class_7172<Boolean> method_42402(String key, boolean defaultValue) {
        return new class_7172<>(defaultValue);
    }

    public T method_41753() {
        return field_37868;
    }

}
