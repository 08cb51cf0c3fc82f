// Stand-in for Fabric API's ClientPlayNetworking: global receivers by payload id.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** Delivery on the integrated client; the server player is the one the client plays as. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 to, class_8710.class_9154<T> type, T payload) {
        class_310 client = class_310.method_1551();
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(type);
        // A payload for any other player is dropped, as only one client exists here; Fabric's
        // class has no receive and takes payloads from the connection.
        if (handler != null && client != null && client.field_1724 != null && client.field_1724.method_5628() == to.method_5628()) {
            handler.receive(payload, () -> client);
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    @FunctionalInterface
    public interface Context {
        class_310 client();

        default class_746 player() {
            return client().field_1724;
        }
    }
}
