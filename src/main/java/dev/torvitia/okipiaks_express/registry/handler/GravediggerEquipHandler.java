/*
 * Hands each gravedigger one grave shovel per running game. A tick listener checks every online
 * player, and a set of UUIDs remembers who has already been given one, so the next game hands the
 * shovel out again once the set has been emptied.
 */
package dev.torvitia.okipiaks_express.registry.handler;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.torvitia.okipiaks_express.item.OkipiaksExpressItems;
import dev.torvitia.okipiaks_express.registry.RoleList;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1799;

public class GravediggerEquipHandler {

    private static final Set<UUID> GIVEN_SHOVEL = new HashSet<>();

    public static void init() {

        ServerTickEvents.END_SERVER_TICK.register((server -> {
            GameWorldComponent game = GameWorldComponent.KEY.get(server.method_30002());

            // Reset the list whenever no game is running
           if (!game.isRunning()) {
                GIVEN_SHOVEL.clear();
                return;
           }
            server.method_3760().method_14571().forEach(player -> {
                if (!game.isRole(player, RoleList.GRAVEDIGGER)) return;
                // Keyed by UUID, so leaving and rejoining, or losing the shovel, does not earn a
                // second one in the same game.
                if (!GIVEN_SHOVEL.contains(player.method_5667())) {
                    player.method_31548().method_7394(new class_1799(OkipiaksExpressItems.GRAVE_SHOVEL));
                    GIVEN_SHOVEL.add(player.method_5667());
                }
            });
        }));
    }
}
