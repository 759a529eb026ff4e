// Stand-in for Minecraft's ItemCooldownManager: per item, the tick a cooldown started and ends.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    final Map<class_1792, int[]> cooldowns = new HashMap<>();
    int tick;

    public boolean method_7904(class_1792 item) { return method_7905(item, 0) > 0; }

    public float method_7905(class_1792 item, float tickDelta) {
        int[] c = cooldowns.get(item);
        return c == null ? 0 : Math.max(0, (c[1] - (tick + tickDelta)) / (c[1] - c[0]));
    }

    /**
     * Only records the span; Minecraft's server-side manager also sends the new cooldown to the
     * player's client.
     */
    public void method_7906(class_1792 item, int duration) { cooldowns.put(item, new int[] {tick, tick + duration}); }

    public void tick() { tick++; cooldowns.values().removeIf(c -> c[1] <= tick); }
}
