// Stand-in for Minecraft 1.21.1 RecipeManager (intermediary class_1863): the recipes of data/<mod id>/recipe/*.json, each
// read by the serializer its "type" names.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_1863 {
    private final List<class_8786<?>> recipes = new ArrayList<>();

    public class_1863(Collection<String> namespaces) {
        try {
            for (String namespace : namespaces) {
                for (URL url : Collections.list(class_1863.class.getClassLoader().getResources("data/" + namespace + "/recipe"))) {
                    URI uri = url.toURI();
                    try (FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null;
                         Stream<Path> files = Files.list(jar != null ? jar.provider().getPath(uri) : Path.of(uri))) {
                        for (Path file : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                            String name = file.getFileName().toString();
                            load(class_2960.method_60655(namespace, name.substring(0, name.length() - 5)), JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private void load(class_2960 id, JsonObject json) {
        class_1865<?> serializer = class_7923.field_41189.method_10223(class_2960.method_60654(json.get("type").getAsString()));
        // This throws on an unknown type, where Minecraft logs the parse error and skips that
        // recipe.
        if (serializer == null) throw new IllegalStateException("Unknown recipe serializer " + json.get("type") + " in " + id);
        recipes.add(new class_8786<>(id, serializer.read(json)));
    }

    public Optional<class_8786<?>> method_8130(class_2960 id) {
        return recipes.stream().filter(r -> r.id().equals(id)).findFirst();
    }

    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        return recipes.stream().filter(r -> r.value().method_17716() == type && ((class_1860<I>) r.value()).method_8115(input, world))
                .map(r -> (class_8786<T>) r).findFirst();
    }
}
