// Stand-in for Fabric Loader's FabricLoader: reads every fabric.mod.json on the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.*;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public final List<String> mods = new ArrayList<>(), mixinConfigs = new ArrayList<>();
    public final Set<String> entrypointsUsed = new LinkedHashSet<>();
    private final Map<String, List<String>> entrypoints = new HashMap<>();
    private final Map<String, Object> instances = new HashMap<>();

    private FabricLoader() {
        try {
            for (URL u : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader r = new InputStreamReader(u.openStream(), "UTF-8")) {
                    JsonObject o = new JsonParser().parse(r).getAsJsonObject();
                    mods.add(o.get("id").getAsString());
                    // Takes string entries only; fabric.mod.json also allows mixin objects with a
                    // config and an environment, on which getAsString throws.
                    if (o.has("mixins")) for (JsonElement e : o.getAsJsonArray("mixins")) mixinConfigs.add(e.getAsString());
                    if (o.has("entrypoints")) for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("entrypoints").entrySet())
                        for (JsonElement c : e.getValue().getAsJsonArray()) entrypoints.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(c.getAsString());
                }
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static FabricLoader getInstance() { return INSTANCE; }

    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> l = new ArrayList<>();
        for (String c : entrypoints.getOrDefault(key, List.of())) l.add(type.cast(instances.computeIfAbsent(c, FabricLoader::create)));
        if (!l.isEmpty()) entrypointsUsed.add(key);
        return l;
    }

    private static Object create(String c) {
        try { return Class.forName(c, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance(); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
    }
}
