// Stand-in for Fabric API Event: listeners in registration order, all called through one invoker.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final Class<? super T> type;
    private final Function<T[], T> invokerFactory;
    private final List<T> handlers = new ArrayList<>();
    protected volatile T invoker;

    Event(Class<? super T> type, Function<T[], T> invokerFactory) {
        this.type = type;
        this.invokerFactory = invokerFactory;
        update();
    }

    public final T invoker() {
        return invoker;
    }

    /**
     * Fabric's phase-ordered register overload is absent; listeners run in registration order.
     */
    public void register(T listener) {
        handlers.add(listener);
        update();
    }

    @SuppressWarnings("unchecked")
    private void update() {
        invoker = invokerFactory.apply(handlers.toArray((T[]) Array.newInstance(type, 0)));
    }
}
