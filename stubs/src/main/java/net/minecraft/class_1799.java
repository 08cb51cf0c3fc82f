// Stand-in for Minecraft 1.21.1 ItemStack (intermediary class_1799): item, count and data components (the item's defaults plus changes).
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);
    /** {"id", "count", "components": the components that differ from the item's defaults}; an empty stack does not encode. */
    public static final Codec<class_1799> field_24671 = new Codec<>() {
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> DataResult<T> encode(class_1799 stack, DynamicOps<T> ops, T prefix) {
            if (stack.method_7960()) return DataResult.error(() -> "Item must not be minecraft:air");
            DataResult<T> components = DataResult.success(ops.emptyMap());
            for (class_9331 type : stack.components.method_57831()) {
                Object value = stack.components.method_57829(type);
                if (type.method_57875() == null || Objects.equals(value, stack.item.method_57347().method_57829(type))) continue;
                String key = class_7923.field_49658.method_10221(type).toString();
                components = components.flatMap(m -> type.method_57875().encodeStart(ops, value).flatMap(v -> ops.mergeToMap(m, ops.createString(key), (T) v)));
            }
            return components.flatMap(c -> ops.mergeToMap(ops.emptyMap(), ops.createString("id"), ops.createString(class_7923.field_41178.method_10221(stack.item).toString()))
                    .flatMap(m -> ops.mergeToMap(m, ops.createString("count"), ops.createInt(stack.count)))
                    .flatMap(m -> ops.mergeToMap(m, ops.createString("components"), c)));
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> DataResult<Pair<class_1799, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(m -> ops.getStringValue(m.get("id")).flatMap(id -> {
                class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(id));
                if (item == null) return DataResult.error(() -> "Unknown item " + id);
                class_1799 stack = new class_1799(item, m.get("count") == null ? 1 : ops.getNumberValue(m.get("count")).getOrThrow().intValue());
                T components = m.get("components");
                if (components != null) {
                    // Only keys that name registered component types are read, and any others are
                    // skipped. Minecraft's codec instead fails on an unknown component.
                    for (class_9331 type : class_7923.field_49658) {
                        T value = ops.getMap(components).getOrThrow().get(class_7923.field_49658.method_10221(type).toString());
                        if (value == null || type.method_57875() == null) continue;
                        DataResult<?> decoded = type.method_57875().parse(ops, value);
                        if (decoded.isError()) return (DataResult) decoded;
                        stack.method_57379(type, decoded.getOrThrow());
                    }
                }
                return DataResult.success(Pair.of(stack, ops.empty()));
            }));
        }
    };
    /** Item id, count, then the changed components that have a packet codec. */
    public static final class_9139<class_9129, class_1799> field_48349 = new class_9139<>() {
        @SuppressWarnings({"unchecked", "rawtypes"})
        public class_1799 decode(class_9129 buf) {
            // Count and sizes are plain ints and ids are strings here. Minecraft sends var-ints
            // and registry raw ids and also lists removed components, so these bytes differ from
            // the game's.
            int count = buf.readInt();
            if (count <= 0) return field_8037;
            class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(buf.method_19772())), count);
            for (int i = buf.readInt(); i > 0; i--) {
                class_9331 type = class_7923.field_49658.method_10223(class_2960.method_60654(buf.method_19772()));
                stack.method_57379(type, type.method_57878().decode(buf));
            }
            return stack;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void encode(class_9129 buf, class_1799 stack) {
            buf.writeInt(stack.method_7947());
            if (stack.method_7960()) return;
            buf.method_10814(class_7923.field_41178.method_10221(stack.item).toString());
            List<class_9331> changed = stack.components.method_57831().stream().map(t -> (class_9331) t)
                    .filter(t -> t.method_57878() != null && !Objects.equals(stack.method_57824(t), stack.item.method_57347().method_57829(t))).toList();
            buf.writeInt(changed.size());
            for (class_9331 type : changed) {
                buf.method_10814(class_7923.field_49658.method_10221(type).toString());
                ((class_9139) type.method_57878()).encode(buf, stack.method_57824(type));
            }
        }
    };
    private final class_1792 item;
    private int count;
    private class_9323 components;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
        this.components = this.item == null ? class_9323.field_49584 : this.item.method_57347();
    }

    private class_1799(class_1792 item, int count, class_9323 components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7934(int amount) { this.count -= amount; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && tag.contains(class_7923.field_41178.method_10221(item));
    }

    @Override
    public class_9323 method_57353() { return components; }

    public <T> T method_57379(class_9331<? super T> type, T value) {
        @SuppressWarnings("unchecked") class_9331<T> t = (class_9331<T>) type;
        T old = method_57824(t);
        components = class_9323.method_57827().method_57839(components).method_57840(t, value).method_57838();
        return old;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count, components);
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = method_7972();
        copy.method_7939(count);
        return copy;
    }

    public class_1799 method_56701(class_1935 item, int count) {
        return method_7960() ? field_8037 : new class_1799(item.method_8389(), count, components);
    }

    public static int method_57361(List<class_1799> stacks) {
        int hash = 0;
        for (class_1799 stack : stacks) hash = hash * 31 + (stack.method_7960() ? 0 : 31 * Objects.hashCode(stack.item) + stack.count);
        return hash;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || Objects.equals(a.components, b.components));
    }

    public static boolean method_7973(class_1799 a, class_1799 b) {
        return a.method_7947() == b.method_7947() && method_31577(a, b);
    }

    public static boolean method_57362(List<class_1799> a, List<class_1799> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) if (!method_7973(a.get(i), b.get(i))) return false;
        return true;
    }

    // What the game's ItemStack hands on to its item

    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) { return method_7909().method_7836(world, user, hand); }
    public class_1799 method_7910(class_1937 world, class_1309 user) { return method_7909().method_7861(this, world, user); }
    public int method_7935(class_1309 user) { return method_7909().method_7881(this, user); }
    public void method_7949(class_1937 world, class_1309 user, int remaining) { method_7909().method_7852(world, user, this, remaining); }
    public void method_7930(class_1937 world, class_1309 user, int remaining) { method_7909().method_7840(this, world, user, remaining); }
    public int method_31579() { return method_7909().method_31569(this); }
    public Optional<class_5632> method_32347() { return method_7909().method_32346(this); }

    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!method_7960()) method_7909().method_7888(this, world, entity, slot, selected);
    }

    public boolean method_31576(class_1799 cursor, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorReference) {
        return method_7909().method_31566(this, cursor, slot, clickType, player, cursorReference);
    }

    /** The name (item_name component or the item's key), then the item's own lines. */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new java.util.ArrayList<>();
        class_2561 name = method_57824(class_9334.field_50239);
        lines.add(name != null ? name : class_2561.method_43471(method_7909().method_7876()));
        method_7909().method_7851(this, context, lines, type);
        return lines;
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
