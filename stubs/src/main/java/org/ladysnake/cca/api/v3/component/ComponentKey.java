// Stand-in for Cardinal Components' ComponentKey: a provider's component, made on first use by the key's factory.
package org.ladysnake.cca.api.v3.component;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

public final class ComponentKey<C> {
    public final class_2960 id;
    Function<Object, ? extends C> factory;

    ComponentKey(class_2960 id) { this.id = id; }

    public ComponentKey<C> factory(Function<Object, ? extends C> factory) { this.factory = factory; return this; }

    @SuppressWarnings("unchecked")
    public C get(Object provider) {
        Map<Object, Object> components = provider instanceof class_1297 e ? e.components : ((class_1937) provider).components;
        if (factory == null) ComponentRegistry.loadFactories();
        // Cardinal Components attaches components as a provider is built; this makes them on first
        // get.
        return (C) components.computeIfAbsent(this, k -> factory.apply(provider));
    }
}
