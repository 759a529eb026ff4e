// Stand-in for Minecraft's NbtCompound: named ints, booleans, UUIDs and nested compounds.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 {
    final Map<String, Object> values = new HashMap<>();

    /**
     * Only stored ints are read; Minecraft's compound converts any stored number.
     */
    public int method_10550(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void method_10569(String key, int value) { values.put(key, value); }
    /**
     * Minecraft instead takes any nonzero stored number as true.
     */
    public boolean method_10577(String key) { return values.get(key) instanceof Boolean b && b; }
    public void method_10556(String key, boolean value) { values.put(key, value); }
    public boolean method_25928(String key) { return values.get(key) instanceof UUID; }
    public UUID method_25926(String key) { return (UUID) values.get(key); }
    public void method_25927(String key, UUID value) { values.put(key, value); }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
    public void method_10566(String key, class_2487 value) { values.put(key, value); }
    public Set<String> method_10541() { return values.keySet(); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, v instanceof class_2487 c ? c.method_10553() : v));
        return copy;
    }
}
