// Stand-in for DataFixerUpper's DynamicOps (com.mojang.serialization.DynamicOps).
package com.mojang.serialization;

import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    T emptyMap();

    T createInt(int value);

    T createBoolean(boolean value);

    T createString(String value);

    T createList(Stream<T> values);

    /** A new map: the given map plus key -> value. */
    DataResult<T> mergeToMap(T map, T key, T value);

    DataResult<Number> getNumberValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    DataResult<MapLike<T>> getMap(T input);
}
