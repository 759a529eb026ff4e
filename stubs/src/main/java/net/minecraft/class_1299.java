// Stand-in for Minecraft's EntityType: makes its entity for a world.
package net.minecraft;

import java.util.function.Function;

public record class_1299<T>(Function<class_1937, T> factory) {
    public T method_5883(class_1937 world) { return factory.apply(world); }
}
