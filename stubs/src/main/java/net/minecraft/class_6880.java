// Stand-in for Minecraft 1.21.1 RegistryEntry (intermediary class_6880); class_6883 is its registered Reference.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();

    static <T> class_6880<T> method_40223(T value) {
        // Gives a keyless Reference here; the game returns a Direct entry instead.
        return new class_6883<>(null, value);
    }

    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public T comp_349() {
            return value;
        }

        public Optional<class_5321<T>> method_40230() {
            return Optional.ofNullable(key);
        }

        @Override
        public String toString() {
            return "Reference{" + key + "}";
        }
    }
}
