// Stand-in for Wathe's WatheItems: some of its equipment, the note, and the equipment group.
package dev.doctor4t.wathe.index;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class WatheItems {
    public static final class_5321<class_1761> EQUIPMENT_GROUP = new class_5321<>(class_2960.method_60655("wathe", "equipment"));
    public static final class_1792 KNIFE = register("knife"), CROWBAR = register("crowbar"), LOCKPICK = register("lockpick"), NOTE = register("note");

    static class_1792 register(String name) { return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("wathe", name), new class_1792(new class_1792.class_1793())); }

    // The equipment group's entries as the game builds them, after the mods have modified them.
    public static List<class_1792> equipmentEntries() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries(new ArrayList<>(List.of(KNIFE, CROWBAR, LOCKPICK)));
        ItemGroupEvents.modifyEntriesEvent(EQUIPMENT_GROUP).listeners.forEach(l -> l.modifyEntries(entries));
        return entries.items();
    }
}
