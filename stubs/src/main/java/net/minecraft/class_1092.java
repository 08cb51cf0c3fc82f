// Stand-in for Minecraft 1.21.1 BakedModelManager (intermediary class_1092): models are the JSON files under assets/<ns>/models/.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.fabric.api.client.model.loading.v1.FabricBakedModelManager;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;

public class class_1092 implements FabricBakedModelManager {
    private final class_1087 field_5407 = new class_1087(class_2960.method_60656("builtin/missing"));
    private final Map<class_2960, class_1087> field_5408 = new HashMap<>();
    // Ids that model loading plugins add; the plugins run at the first lookup, after mod initialization.
    private Set<class_2960> addedModels;

    // Only models added by a plugin are found by their plain id; any other id gives the missing model.
    @Override
    public class_1087 getModel(class_2960 id) {
        if (addedModels == null) {
            addedModels = new HashSet<>();
            ModelLoadingPlugin.PLUGINS.forEach(plugin -> plugin.onInitializeModelLoader(ids -> addedModels.addAll(List.of(ids))));
        }
        return addedModels.contains(id) ? load(id) : field_5407;
    }

    // The "inventory" variant of an item id is its item model, models/item/<path>.json.
    public class_1087 method_4742(class_1091 id) {
        return "inventory".equals(id.method_4740()) ? load(class_2960.method_60655(id.id.method_12836(), "item/" + id.id.method_12832())) : field_5407;
    }

    private class_1087 load(class_2960 id) {
        return field_5408.computeIfAbsent(id, i -> class_1092.class.getClassLoader().getResource("assets/" + i.method_12836() + "/models/" + i.method_12832() + ".json") != null ? new class_1087(i) : field_5407);
    }
}
