// Stand-in for Minecraft's ItemStack: an item, a count, damage and data components.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    final class_1792 item;
    public int count, damage;
    final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    public class_1792 method_7909() { return item; }
    public boolean method_7960() { return item == null || count <= 0; }
    public boolean method_31574(class_1792 other) { return !method_7960() && item == other; }
    public void method_7934(int amount) { count -= amount; }
    /**
     * Stores any value; Minecraft clamps damage between zero and the maximum.
     */
    public void method_7974(int damage) { this.damage = damage; }
    public int method_7935(class_1309 user) { return item.method_7881(this, user); }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }

    // The item's name, then what ItemTooltipCallback adds.
    public List<class_2561> tooltip() {
        class_2960 id = class_7923.field_41178.method_10221(item);
        List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832())));
        // Listeners get null for the tooltip context and type, which Minecraft always supplies.
        ItemTooltipCallback.EVENT.listeners.forEach(l -> l.getTooltip(this, null, null, lines));
        return lines;
    }
}
