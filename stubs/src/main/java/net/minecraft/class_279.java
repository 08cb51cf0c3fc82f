// Stand-in for Minecraft 1.21.1 PostEffectProcessor (intermediary class_279): a post shader read from its JSON file.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class class_279 implements AutoCloseable {
    private final String field_1494;
    private final List<JsonElement> field_1497 = new ArrayList<>();

    public class_279(class_2960 id) throws IOException {
        this.field_1494 = id.toString();
        String path = "assets/" + id.method_12836() + "/" + id.method_12832();
        try (InputStream in = class_279.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new FileNotFoundException(path);
            // Only keeps the raw passes; the game's processor also builds framebuffers and shader
            // programs from them.
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("passes").forEach(field_1497::add);
        }
    }

    public String method_1260() {
        return field_1494;
    }

    @Override
    public void close() {
        field_1497.clear();
    }
}
