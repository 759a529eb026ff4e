/*
 * Gives every living, survival-mode athlete a 21-tick status effect at the end of each server tick
 * while the game status is ACTIVE. Status and roles come only from the game component of the world
 * returned by server.method_30002().
 */
package dev.torvitia.okipiaks_express.registry.handler;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.torvitia.okipiaks_express.registry.RoleList;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;

public class AthleteHandler {

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register((server -> {
            GameWorldComponent game = GameWorldComponent.KEY.get(server.method_30002());
            if (game.getGameStatus() != GameWorldComponent.GameStatus.ACTIVE) return;
            server.method_3760().method_14571().forEach(player -> {
                if (!game.isRole(player, RoleList.ATHLETE)) return;
                // Dead or non-survival athletes are skipped, so their effect runs out within 21
                // ticks once they leave play.
                if (!GameFunctions.isPlayerAliveAndSurvival(player)) return;
                // Refreshed every tick, so the effect never runs out while the role holds
                player.method_6092(new class_1293(class_1294.field_5904, 21, 0, false, false, false));
            });
        }));
    }

}
