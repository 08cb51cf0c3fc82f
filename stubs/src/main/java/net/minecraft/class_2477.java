// Stand-in for Minecraft 1.21.1 Language (intermediary class_2477): en_us.json of every namespace on the classpath.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class class_2477 {
    private static class_2477 instance;
    private final Map<String, String> translations = new HashMap<>();

    public static class_2477 method_10517() {
        if (instance == null) {
            instance = new class_2477();
            // The game's default instance reads only the vanilla English file; this one adds a
            // second namespace and reads every copy of each file found on the classpath.
            for (String namespace : new String[] {"minecraft", "winweapons"}) {
                instance.load("assets/" + namespace + "/lang/en_us.json");
            }
        }
        return instance;
    }

    private void load(String path) {
        try {
            for (URL url : Collections.list(class_2477.class.getClassLoader().getResources(path))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    json.entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String method_48307(String key) {
        return translations.getOrDefault(key, key);
    }

    public boolean method_4678(String key) {
        return translations.containsKey(key);
    }
}
