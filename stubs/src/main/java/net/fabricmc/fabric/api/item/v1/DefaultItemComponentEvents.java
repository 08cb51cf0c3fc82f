// Stand-in for Fabric API's DefaultItemComponentEvents (MODIFY only).
package net.fabricmc.fabric.api.item.v1;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1792;
import net.minecraft.class_7923;
import net.minecraft.class_9323;

public final class DefaultItemComponentEvents {
    public static final Event<ModifyCallback> MODIFY = EventFactory.createArrayBacked(ModifyCallback.class, listeners -> context -> {
        for (ModifyCallback listener : listeners) listener.modify(context);
    });

    /** Run once the registries are complete: each matching item's default components go through the modifier. */
    public static void apply() {
        // Fabric has no such method and fires MODIFY itself; here listeners run only when apply is
        // called.
        MODIFY.invoker().modify((predicate, modifier) -> {
            for (class_1792 item : class_7923.field_41178) {
                if (predicate.test(item)) {
                    class_9323.class_9324 builder = class_9323.method_57827().method_57839(item.method_57347());
                    modifier.accept(builder, item);
                    item.setComponents(builder.method_57838());
                }
            }
        });
    }

    @FunctionalInterface
    public interface ModifyCallback {
        void modify(ModifyContext context);
    }

    @FunctionalInterface
    public interface ModifyContext {
        void modify(Predicate<class_1792> itemPredicate, BiConsumer<class_9323.class_9324, class_1792> builderModifier);
    }
}
