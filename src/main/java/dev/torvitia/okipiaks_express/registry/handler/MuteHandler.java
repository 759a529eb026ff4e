/*
 * Gives each player with the mute modifier eight notes once per running game. Recipients are
 * tracked by UUID in a set that is cleared whenever the game stops running, and both the game
 * component and the modifier component come from the world returned by server.method_30002().
 */
package dev.torvitia.okipiaks_express.registry.handler;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.index.WatheItems;
import dev.torvitia.okipiaks_express.registry.ModifierList;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1799;

import org.agmas.harpymodloader.component.WorldModifierComponent;

public class MuteHandler {
    /**
     * A player who leaves and rejoins during the same game is still in the set, so they get no
     * second batch.
     */
    private static final Set<UUID> GIVEN_NOTES = new HashSet<>();

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            GameWorldComponent game = GameWorldComponent.KEY.get(server.method_30002());
            WorldModifierComponent modifierComp = WorldModifierComponent.KEY.get(server.method_30002());

            // Reset list when round ends
            if (!game.isRunning()) {
                GIVEN_NOTES.clear();
                return;
            }

            // Check all players every tick
            server.method_3760().method_14571().forEach(player -> {
                // If they are a Mute and haven't received their notes yet
                if (modifierComp.isModifier(player, ModifierList.MUTE)
                        && !GIVEN_NOTES.contains(player.method_5667())) {

                    // All eight notes are given as one stack in a single call.
                    player.method_31548().method_7394(new class_1799(WatheItems.NOTE, 8));
                    GIVEN_NOTES.add(player.method_5667());
                }
            });
        });
    }



}
