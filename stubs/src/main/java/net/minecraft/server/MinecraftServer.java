// Stand-in for Minecraft's MinecraftServer: one overworld, players joining and leaving, and the server tick.
package net.minecraft.server;

import dev.doctor4t.wathe.cca.PlayerMoodComponent;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

/**
 * Unlike the game's server, this one has a single world, no network and no tick loop of its own,
 * so callers drive tick().
 */
public class MinecraftServer {
    final class_3218 overworld = new class_3218(this);
    final class_3324 playerManager = new class_3324();
    int ticks;

    public class_3218 method_30002() { return overworld; }
    public class_3324 method_3760() { return playerManager; }
    public int method_3780() { return ticks; }

    public class_3222 join(String name) {
        class_3222 player = new class_3222(this, name);
        playerManager.method_14571().add(player);
        overworld.method_8649(player);
        return player;
    }

    public void leave(class_3222 player) { playerManager.method_14571().remove(player); overworld.entities.remove(player); }

    public void tick() {
        ticks++;
        for (class_3222 player : List.copyOf(playerManager.method_14571())) {
            player.tick();
            PlayerMoodComponent.KEY.get(player).serverTick();
        }
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.onEndTick(this));
    }
}
