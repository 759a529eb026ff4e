package dev.torvitia.okipiaks_express.registry.handler;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.torvitia.okipiaks_express.registry.ModifierList;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2561;

import org.agmas.harpymodloader.component.WorldModifierComponent;

/**
 * Whispers a false alarm to each Paranoid player now and then while a game is active.
 */
public class ParanoidHandler {
    /**
     * Ticks left until each player's next whisper. Cleared whenever the game is not active.
     */
    private static final Map<UUID, Integer> NEXT_WHISPER = new HashMap<>();
    private static final Random RANDOM = new Random();

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            GameWorldComponent game = GameWorldComponent.KEY.get(server.method_30002());
            WorldModifierComponent modifierComp = WorldModifierComponent.KEY.get(server.method_30002());

            if (game.getGameStatus() != GameWorldComponent.GameStatus.ACTIVE) {
                NEXT_WHISPER.clear();
                return;
            }

            server.method_3760().method_14571().forEach(player -> {
                if (!modifierComp.isModifier(player, ModifierList.PARANOID)) return;
                if (!GameFunctions.isPlayerAliveAndSurvival(player)) return;

                // A new wait of 400 to 1200 ticks is drawn for each player and after each whisper
                UUID uuid = player.method_5667();
                int ticksLeft = NEXT_WHISPER.computeIfAbsent(uuid, id -> randomWait()) - 1;
                if (ticksLeft > 0) {
                    NEXT_WHISPER.put(uuid, ticksLeft);
                    return;
                }
                player.method_7353(class_2561.method_43471("text.okipiaks_express.paranoid_whisper").method_54663(0x915F5F), true);
                NEXT_WHISPER.put(uuid, randomWait());
            });
        });
    }

    private static int randomWait() {
        return 400 + RANDOM.nextInt(801);
    }
}
