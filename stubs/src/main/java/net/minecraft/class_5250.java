// Stand-in for Minecraft 1.21.1 MutableText (intermediary class_5250): a literal or a translation key with arguments, plus a colour.
package net.minecraft;

import java.util.Arrays;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private Integer color;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_54663(int color) {
        this.color = color;
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.color = formatting.color;
        return this;
    }

    public Integer getColor() {
        return color;
    }

    public String getKey() {
        return key;
    }

    /** A translation resolves through the loaded language (assets/<ns>/lang/en_us.json); an unknown key stays as it is. */
    @Override
    public String getString() {
        if (literal != null) return literal;
        Object[] values = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray();
        return String.format(class_2477.method_10517().method_48307(key), values);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && java.util.Objects.equals(literal, t.literal) && java.util.Objects.equals(key, t.key)
                && Arrays.equals(args, t.args) && java.util.Objects.equals(color, t.color);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(literal, key, color);
    }

    @Override
    public String toString() {
        return getString();
    }
}
