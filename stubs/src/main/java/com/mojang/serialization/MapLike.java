// Stand-in for DataFixerUpper's MapLike (com.mojang.serialization.MapLike): a read view of a map value.
package com.mojang.serialization;

public interface MapLike<T> {
    /** The value under the key, or null when absent. */
    T get(String key);
}
