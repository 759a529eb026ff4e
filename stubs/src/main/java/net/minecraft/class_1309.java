// Stand-in for Minecraft's LivingEntity: attributes, status effects and the item in use.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public Map<class_1320, class_1324> attributes = new HashMap<>();
    public Map<class_1291, class_1293> effects = new HashMap<>();
    protected class_1799 activeItem = class_1799.field_8037;
    protected int useLeft;

    public class_1309(class_1937 world) { super(world); }

    /**
     * Creates a missing instance at the attribute's base value, where Minecraft gives null for an
     * attribute the entity lacks.
     */
    public class_1324 method_5996(class_1320 attribute) { return attributes.computeIfAbsent(attribute, a -> new class_1324(a.base())); }
    public boolean method_6092(class_1293 effect) { effects.put(effect.type, effect); return true; }
    public class_1293 method_6112(class_1291 type) { return effects.get(type); }
    @Override public boolean method_5767() { return effects.containsKey(class_1294.field_5905); }
    public class_1799 method_6047() { return class_1799.field_8037; }
    public boolean method_6115() { return !activeItem.method_7960(); }
    public class_1799 method_6030() { return activeItem; }
    public int method_6014() { return useLeft; }

    // Lets go of the item in use: the item is told how many ticks were left.
    public void release() {
        class_1799 stack = activeItem;
        activeItem = class_1799.field_8037;
        if (!stack.method_7960()) stack.method_7909().method_7840(stack, world, this, useLeft);
    }

    public void tick() {
        effects.values().removeIf(e -> --e.duration <= 0);
        if (method_6115() && --useLeft <= 0) activeItem = class_1799.field_8037;
    }
}
