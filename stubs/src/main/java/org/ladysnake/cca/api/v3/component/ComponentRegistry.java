// Stand-in for Cardinal Components' ComponentRegistry: one key per id; world factories from the cardinal-components entrypoints.
package org.ladysnake.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import org.ladysnake.cca.api.v3.world.WorldComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.world.WorldComponentInitializer;

public final class ComponentRegistry {
    static final Map<String, ComponentKey<?>> KEYS = new HashMap<>();
    static boolean loaded;

    /**
     * Ignores type, unlike Cardinal Components, which throws when an id is reused with another
     * component class.
     */
    @SuppressWarnings("unchecked")
    public static <C> ComponentKey<C> getOrCreate(class_2960 id, Class<C> type) { return (ComponentKey<C>) KEYS.computeIfAbsent(id.toString(), i -> new ComponentKey<>(id)); }

    public static ComponentKey<?> byId(String id) { return KEYS.get(id); }

    static void loadFactories() {
        if (loaded) return;
        loaded = true;
        FabricLoader.getInstance().getEntrypoints("cardinal-components", WorldComponentInitializer.class).forEach(i -> i.registerWorldComponentFactories(new WorldComponentFactoryRegistry()));
    }
}
