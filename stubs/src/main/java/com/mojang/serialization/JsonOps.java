// Stand-in for DataFixerUpper's JsonOps (com.mojang.serialization.JsonOps), on Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.stream.Stream;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement empty() {
        return JsonNull.INSTANCE;
    }

    public JsonElement emptyMap() {
        return new JsonObject();
    }

    public JsonElement createInt(int value) {
        return new JsonPrimitive(value);
    }

    public JsonElement createBoolean(boolean value) {
        return new JsonPrimitive(value);
    }

    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    public JsonElement createList(Stream<JsonElement> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    public DataResult<JsonElement> mergeToMap(JsonElement map, JsonElement key, JsonElement value) {
        // Unlike DataFixerUpper's JsonOps, which also takes empty() (JsonNull) as a map to build
        // on, a JsonNull prefix is an error here.
        if (!map.isJsonObject()) return DataResult.error(() -> "Not a map: " + map);
        if (!key.isJsonPrimitive() || !key.getAsJsonPrimitive().isString()) return DataResult.error(() -> "Key is not a string: " + key);
        JsonObject copy = map.getAsJsonObject().deepCopy();
        copy.add(key.getAsString(), value);
        return DataResult.success(copy);
    }

    public DataResult<Number> getNumberValue(JsonElement input) {
        // Unlike DataFixerUpper's JsonOps, booleans are not read as 1 or 0 here, nor are numbers
        // read as booleans below.
        return input.isJsonPrimitive() && input.getAsJsonPrimitive().isNumber()
            ? DataResult.success(input.getAsNumber()) : DataResult.error(() -> "Not a number: " + input);
    }

    public DataResult<Boolean> getBooleanValue(JsonElement input) {
        return input.isJsonPrimitive() && input.getAsJsonPrimitive().isBoolean()
            ? DataResult.success(input.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + input);
    }

    public DataResult<String> getStringValue(JsonElement input) {
        return input.isJsonPrimitive() && input.getAsJsonPrimitive().isString()
            ? DataResult.success(input.getAsString()) : DataResult.error(() -> "Not a string: " + input);
    }

    public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
        return input.isJsonArray()
            ? DataResult.success(input.getAsJsonArray().asList().stream()) : DataResult.error(() -> "Not a list: " + input);
    }

    public DataResult<MapLike<JsonElement>> getMap(JsonElement input) {
        if (!input.isJsonObject()) return DataResult.error(() -> "Not a map: " + input);
        JsonObject object = input.getAsJsonObject();
        return DataResult.success(object::get);
    }
}
