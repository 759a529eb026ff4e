// Stand-in for Fabric API's ClientPlayNetworking: a receiver per payload id.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    /**
     * A repeated id replaces its handler here; Fabric API keeps the old one and returns false.
     */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) { return RECEIVERS.put(id, handler) == null; }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload, class_310 client) { ((PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479())).receive(payload, () -> client); }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
