// Stand-in for Minecraft 1.21.1 DamageSources (intermediary class_8109); damage types come from data/<ns>/damage_type/*.json.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;

public class class_8109 {
    private static final class_5321<class_8110> EXPLOSION = class_5321.method_29179(class_7924.field_42534, class_2960.method_60656("explosion"));
    private static final class_5321<class_8110> PLAYER_EXPLOSION = class_5321.method_29179(class_7924.field_42534, class_2960.method_60656("player_explosion"));

    /** The source entity is the attacker too, as for the game's direct damage. */
    public class_1282 method_48796(class_5321<class_8110> key, class_1297 attacker) {
        type(key);
        return new class_1282(key, attacker, attacker);
    }

    public class_1282 method_48802(class_1657 attacker) {
        return method_48796(class_5321.method_29179(class_7924.field_42534, class_2960.method_60656("player_attack")), attacker);
    }

    public class_1282 method_48812(class_1309 attacker) {
        return method_48796(class_5321.method_29179(class_7924.field_42534, class_2960.method_60656("mob_attack")), attacker);
    }

    public class_1282 method_48819(class_1297 source, class_1297 attacker) {
        return new class_1282(attacker instanceof class_1657 ? PLAYER_EXPLOSION : EXPLOSION, source, attacker);
    }

    /** A key the data does not define fails, as an unbound registry entry does in the game. */
    static class_8110 type(class_5321<class_8110> key) {
        class_2960 id = key.method_29177();
        // Vanilla ids skip the data files here: the message id is the id's path and exhaustion a
        // fixed 0.1, not the game's registered values.
        if (id.method_12836().equals("minecraft")) return new class_8110(id.method_12832(), 0.1F);
        String path = "data/" + id.method_12836() + "/damage_type/" + id.method_12832() + ".json";
        try (InputStream in = class_8109.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing damage type " + id);
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
            return new class_8110(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
