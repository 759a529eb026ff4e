// Stand-in for Wathe's GameFunctions: who is alive, and a kill that AllowPlayerDeath may cancel.
package dev.doctor4t.wathe.game;

import dev.doctor4t.wathe.api.event.AllowPlayerDeath;
import dev.doctor4t.wathe.entity.PlayerBodyEntity;
import dev.doctor4t.wathe.index.WatheEntities;

import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_2960;

public class GameFunctions {
    public static boolean isPlayerAliveAndSurvival(class_1657 player) { return !player.method_7325() && !player.method_7337(); }

    /**
     * This stub only asks the listeners, places the body and makes the victim a spectator, a
     * smaller kill than Wathe's.
     */
    public static void killPlayer(class_1657 victim, boolean spawnBody, class_1657 killer, class_2960 deathReason) {
        for (AllowPlayerDeath l : AllowPlayerDeath.EVENT.listeners) if (!l.allowDeath(victim, killer, deathReason)) return;
        if (spawnBody) {
            PlayerBodyEntity body = WatheEntities.PLAYER_BODY.method_5883(victim.method_37908());
            body.setPlayerUuid(victim.method_5667());
            body.method_5808(victim.method_23317(), victim.method_23318(), victim.method_23321(), victim.method_5791(), 0);
            victim.method_37908().method_8649(body);
        }
        victim.method_7336(class_1934.field_9216);
    }
}
