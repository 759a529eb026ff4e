// Stand-in for Fabric API's Event: listeners in registration order.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_1269;

public class Event<T> {
    public final List<T> listeners = new ArrayList<>();

    public void register(T listener) { listeners.add(listener); }

    // The first answer that is not PASS wins.
    public class_1269 first(Function<T, class_1269> call) {
        for (T l : listeners) {
            class_1269 result = call.apply(l);
            if (result != class_1269.field_5811) return result;
        }
        return class_1269.field_5811;
    }
}
