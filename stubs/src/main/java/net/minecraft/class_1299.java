// Stand-in for Minecraft 1.21.1 EntityType (intermediary class_1299).
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1560> field_6091 = class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("enderman"),
            class_1300.method_5903(class_1560::new, class_1311.field_6302).method_17687(0.6F, 2.9F).method_5905("enderman"));
    public static final class_1299<class_1657> PLAYER = class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("player"),
            class_1300.<class_1657>method_5903((type, world) -> null, class_1311.field_17715).method_17687(0.6F, 1.8F).method_55687(1.62F).method_5905("player"));
    public static final class_1299<class_1642> ZOMBIE = register("zombie", class_1300.method_5903(class_1642::new, class_1311.field_6302).method_17687(0.6F, 1.95F));
    public static final class_1299<class_1493> WOLF = register("wolf", class_1300.method_5903(class_1493::new, class_1311.field_6302).method_17687(0.6F, 0.85F));
    public static final class_1299<class_1528> WITHER = register("wither", class_1300.method_5903(class_1528::new, class_1311.field_6302).method_17687(0.9F, 3.5F));
    private final class_4049<T> factory;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private final boolean fireImmune;

    class_1299(class_4049<T> factory, float width, float height, float eyeHeight, boolean fireImmune) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        this.fireImmune = fireImmune;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_1300<T> builder) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), builder.method_5905(id));
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return tag.contains(class_7923.field_41177.method_10221(this));
    }

    public float method_17685() { return width; }
    public float method_17686() { return height; }
    public float getEyeHeight() { return eyeHeight; }
    public boolean method_19946() { return fireImmune; }

    public String method_5882() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return "entity." + id.method_12836() + "." + id.method_12832();
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;
        private Float eyeHeight;
        private boolean fireImmune;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /**
         * The spawn group is dropped here, while the game's builder keeps it for the type it
         * builds.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_55687(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        public class_1300<T> method_19947() {
            this.fireImmune = true;
            return this;
        }

        /**
         * The tracking range is ignored in this stub, while the game's builder stores it on the
         * built type.
         */
        public class_1300<T> method_27299(int maxTrackingRange) {
            return this;
        }

        /**
         * The tracking tick interval is likewise ignored here, unlike the game's builder, which
         * stores it.
         */
        public class_1300<T> method_27300(int trackingTickInterval) {
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, width, height, eyeHeight != null ? eyeHeight : height * 0.85F, fireImmune);
        }
    }
}
