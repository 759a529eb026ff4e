// Stand-in for Minecraft's EntityAttributeInstance: a base value and modifiers by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1324 {
    final double base;
    final Map<class_2960, class_1322> modifiers = new HashMap<>();

    public class_1324(double base) { this.base = base; }

    public void method_26835(class_1322 modifier) { modifiers.put(modifier.id(), modifier); }
    public boolean method_6196(class_2960 id) { return modifiers.containsKey(id); }
    public void method_6200(class_2960 id) { modifiers.remove(id); }

    // Every modifier here multiplies the total (field_6331).
    public double method_6194() { return modifiers.values().stream().mapToDouble(m -> 1 + m.value()).reduce(base, (v, m) -> v * m); }
}
