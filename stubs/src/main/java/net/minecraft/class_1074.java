// Stand-in for Minecraft's I18n: the en_us.json of each mod on the class path.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class class_1074 {
    static final Map<String, String> LANGUAGE = new HashMap<>();

    static {
        for (String mod : FabricLoader.getInstance().mods) {
            try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + mod + "/lang/en_us.json")) {
                if (in != null) new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static String method_4662(String key, Object... args) {
        // A bad format string throws here; Minecraft's I18n catches the error and returns a
        // format-error text.
        return String.format(LANGUAGE.getOrDefault(key, key), Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray());
    }
}
