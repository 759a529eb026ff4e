// Stand-in for Wathe's WatheClient: the instinct highlight, a colour for a player while instinct is on, else -1.
package dev.doctor4t.wathe.client;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

public class WatheClient {
    public static int instinctColor = -1;

    public static int getInstinctHighlight(class_1297 target) { return target instanceof class_1657 ? instinctColor : -1; }
}
