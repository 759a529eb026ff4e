/*
 * Sets up the mod on start by running the role, role handler, item and modifier registries' init
 * methods in turn. It then adds the grave shovel to the wathe equipment item group, placed right
 * after the crowbar. The static id helper puts paths under MOD_ID for the other classes.
 */
package dev.torvitia.okipiaks_express;

import dev.doctor4t.wathe.index.WatheItems;
import dev.torvitia.okipiaks_express.item.OkipiaksExpressItems;
import dev.torvitia.okipiaks_express.registry.ModifierList;
import dev.torvitia.okipiaks_express.registry.RoleHandler;
import dev.torvitia.okipiaks_express.registry.RoleList;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_2960;

public class OkipiaksExpress implements ModInitializer {
    public static final String MOD_ID = "okipiaks_express";

    @Override
    public void onInitialize() {
        RoleList.init();
        RoleHandler.init();
        OkipiaksExpressItems.init();
        ModifierList.init();

        ItemGroupEvents.modifyEntriesEvent(WatheItems.EQUIPMENT_GROUP).register(entries ->
                entries.addAfter(WatheItems.CROWBAR, OkipiaksExpressItems.GRAVE_SHOVEL)
        );
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
