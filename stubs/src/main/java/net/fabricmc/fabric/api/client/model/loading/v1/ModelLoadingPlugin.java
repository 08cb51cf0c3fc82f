// Stand-in for Fabric API ModelLoadingPlugin: plugins name extra models for the baked model manager to load.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2960;

@FunctionalInterface
public interface ModelLoadingPlugin {
    // Registered plugins, in order; BakedModelManager (class_1092) runs them.
    List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

    static void register(ModelLoadingPlugin plugin) {
        PLUGINS.add(plugin);
    }

    void onInitializeModelLoader(Context pluginContext);

    @FunctionalInterface
    interface Context {
        void addModels(class_2960... ids);
    }
}
