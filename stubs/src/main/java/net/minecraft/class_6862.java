// Stand-in for Minecraft 1.21.1 TagKey (intermediary class_6862); members come from data/<ns>/tags/<registry>/<path>.json.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    private static final Map<class_6862<?>, Set<class_2960>> LOADED = new HashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** Whether the entry with this id is listed in the tag's file (entries and "#tag" references). */
    public boolean contains(class_2960 entryId) {
        return LOADED.computeIfAbsent(this, class_6862::load).contains(entryId);
    }

    private static Set<class_2960> load(class_6862<?> tag) {
        Set<class_2960> members = new HashSet<>();
        String path = "data/" + tag.id.method_12836() + "/tags/" + tag.registry.method_29177().method_12832() + "/" + tag.id.method_12832() + ".json";
        try (InputStream in = class_6862.class.getClassLoader().getResourceAsStream(path)) {
            // A missing file, even for a referenced #tag, gives an empty set here; the game logs
            // an error and drops a tag with missing references.
            if (in == null) return members;
            for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values")) {
                String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                if (entry.startsWith("#")) {
                    members.addAll(load(new class_6862<>(tag.registry, class_2960.method_60654(entry.substring(1)))));
                } else {
                    members.add(class_2960.method_60654(entry));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return members;
    }
}
