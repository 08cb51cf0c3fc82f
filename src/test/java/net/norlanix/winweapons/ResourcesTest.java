/*
 * Checks that every asset the mod's registered content and source code point to is packaged, and
 * that its JSON parses. After Main.start it walks several class_7923 registries, keeps entries
 * whose method_12836 is "winweapons", and checks translation keys, item models and their textures,
 * sound files listed in sounds.json, and particle textures. It then reads named damage types, a
 * tag and a recipe, and regex-scans src/main/java for ids written as literals, mapping each by its
 * path prefix to an asset file. Last, every JSON file under src/main/resources is parsed. The
 * helpers resolve classpath paths and fail with the path or key as the message.
 */
package net.norlanix.winweapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.class_2477;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/** Every resource the code names ships, and every JSON parses. */
class ResourcesTest {
    /**
     * Parses one classpath resource as a JSON object; a missing resource fails with its path, and
     * a top-level array or primitive makes getAsJsonObject throw. Closing the reader closes the
     * stream.
     */
    private static JsonObject json(String path) throws IOException {
        var in = ResourcesTest.class.getClassLoader().getResourceAsStream(path);
        assertNotNull(in, path);
        try (InputStreamReader reader = new InputStreamReader(in)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /**
     * Only checks that the resource is present on the classpath; the file is never opened.
     */
    private static void assertShips(String path) {
        assertNotNull(ResourcesTest.class.getClassLoader().getResource(path), path);
    }

    /**
     * The key itself is the failure message, so a report names exactly which translation is
     * absent.
     */
    private static void assertTranslated(String key) {
        assertTrue(class_2477.method_10517().method_4678(key), key);
    }

    /** A model and the textures its layers name. */
    private static void assertModel(class_2960 id) throws IOException {
        // For example, the id built from "winweapons" and "item/winning_hand" in the test below
        // resolves to assets/winweapons/models/item/winning_hand.json.
        JsonObject model = json("assets/" + id.method_12836() + "/models/" + id.method_12832() + ".json");
        // Only the model's own "textures" object is checked; a parent model's textures are not
        // followed. A model with no "textures" object makes getAsJsonObject return null and the
        // loop throw.
        for (var texture : model.getAsJsonObject("textures").entrySet()) {
            class_2960 t = class_2960.method_60654(texture.getValue().getAsString());
            assertShips("assets/" + t.method_12836() + "/textures/" + t.method_12832() + ".png");
        }
    }

    /**
     * One test runs every check in sequence, so the first failure hides the checks after it.
     */
    @Test
    void everyNamedResourceShipsAndParses() throws IOException {
        // Started before any registry is read below.
        Main.start();
        // Each mod item needs a translated key from method_7876 and a model at item/<its path>.
        for (class_2960 id : class_7923.field_41178.method_10235()) {
            if (!id.method_12836().equals("winweapons")) continue;
            assertTranslated(class_7923.field_41178.method_10223(id).method_7876());
            assertModel(class_2960.method_60655("winweapons", "item/" + id.method_12832()));
        }
        // Each mod entry in field_41177 needs only its method_5882 key translated.
        for (class_2960 id : class_7923.field_41177.method_10235()) {
            if (id.method_12836().equals("winweapons")) assertTranslated(class_7923.field_41177.method_10223(id).method_5882());
        }
        assertTranslated("effect.winweapons.beefy");
        assertTranslated("item.winweapons.crystal_pistol.ammo_count");

        JsonObject sounds = json("assets/winweapons/sounds.json");
        for (class_2960 id : class_7923.field_41172.method_10235()) {
            if (!id.method_12836().equals("winweapons")) continue;
            // A registered sound with no entry in sounds.json makes getAsJsonObject return null
            // and this line throw. Each listed sound keeps only its path, so it is always looked
            // up under assets/winweapons/sounds.
            for (JsonElement sound : sounds.getAsJsonObject(id.method_12832()).getAsJsonArray("sounds")) {
                assertShips("assets/winweapons/sounds/" + class_2960.method_60654(sound.getAsString()).method_12832() + ".ogg");
            }
        }
        for (class_2960 id : class_7923.field_41180.method_10235()) {
            if (!id.method_12836().equals("winweapons")) continue;
            // Each mod particle needs its own JSON under particles/, and every texture it lists
            // resolves under textures/particle.
            for (JsonElement texture : json("assets/winweapons/particles/" + id.method_12832() + ".json").getAsJsonArray("textures")) {
                assertShips("assets/winweapons/textures/particle/" + class_2960.method_60654(texture.getAsString()).method_12832() + ".png");
            }
        }
        for (String damageType : List.of("winning_shot", "thrown_brick", "crystal_pistol_bullet")) {
            // The key is "death.attack." followed by the damage type's message_id, so a renamed
            // message_id needs a matching translation.
            assertTranslated("death.attack." + json("data/winweapons/damage_type/" + damageType + ".json").get("message_id").getAsString());
        }
        // Exactly four entries; adding or removing an ammo item means changing this count.
        assertEquals(4, json("data/winweapons/tags/item/crystal_pistol_ammo.json").getAsJsonArray("values").size());
        // The recipe's "type" string must name an entry of field_41189; an unknown type yields
        // null and fails.
        assertNotNull(class_7923.field_41189.method_10223(class_2960.method_60654(json("data/winweapons/recipe/beefy_food.json").get("type").getAsString())));

        // Ids written in the code: the mod's textures, GUI sprites and models, and the post shaders (vanilla's own sprites aside).
        Pattern named = Pattern.compile("(WinWeapons\\.id|class_2960\\.method_60656)\\(\"([a-z0-9_/.]+)\"\\)");
        List<String> ids = new ArrayList<>();
        // Relative to the working directory, so the test must run from the project root.
        try (Stream<Path> sources = Files.walk(Path.of("src/main/java"))) {
            for (Path source : sources.filter(p -> p.toString().endsWith(".java")).toList()) {
                // Only a literal directly inside the call matches, limited to lowercase letters,
                // digits, '_', '/' and '.'; ids built from variables or concatenation are not
                // seen. WinWeapons.id("hud/x") is collected as "winweapons:hud/x".
                Matcher m = named.matcher(Files.readString(source));
                while (m.find()) ids.add((m.group(1).startsWith("WinWeapons") ? "winweapons:" : "minecraft:") + m.group(2));
            }
        }
        for (String text : ids) {
            class_2960 id = class_2960.method_60654(text);
            String base = "assets/" + id.method_12836() + "/", path = id.method_12832();
            // Minecraft ids are skipped unless they are shaders, and any prefix not handled below
            // is collected but never checked.
            if (id.method_12836().equals("minecraft") && !path.startsWith("shaders/")) continue;
            // textures/ and shaders/ paths already name the file, so
            // "minecraft:shaders/post/domain_owner.json" must ship as
            // assets/minecraft/shaders/post/domain_owner.json; hud/ and container/ gain
            // textures/gui/sprites/ and .png.
            if (path.startsWith("textures/") || path.startsWith("shaders/")) assertShips(base + path);
            else if (path.startsWith("hud/") || path.startsWith("container/")) assertShips(base + "textures/gui/sprites/" + path + ".png");
            else if (path.startsWith("item/")) assertModel(id);
        }
        // Guards the scan itself: if the regex or source root stopped matching, ids would be empty
        // and the loop above would pass with nothing checked.
        assertTrue(ids.contains("minecraft:shaders/post/domain_owner.json"));

        try (Stream<Path> files = Files.walk(Path.of("src/main/resources"))) {
            // The parsed result is discarded; only malformed JSON fails, and any top-level shape
            // is accepted.
            for (Path file : files.filter(p -> p.toString().endsWith(".json")).toList()) JsonParser.parseString(Files.readString(file));
        }
    }
}
