// Stand-in for Wathe's GameWorldComponent: the game's status and each player's role.
package dev.doctor4t.wathe.cca;

import dev.doctor4t.wathe.api.Role;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2960;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;

/**
 * Only stores the status and each role; unlike Wathe's synced world component, a change here is
 * not sent to clients.
 */
public class GameWorldComponent {
    public static final ComponentKey<GameWorldComponent> KEY = ComponentRegistry.getOrCreate(class_2960.method_60655("wathe", "game"), GameWorldComponent.class).factory(world -> new GameWorldComponent());
    GameStatus status = GameStatus.INACTIVE;
    final Map<UUID, Role> roles = new HashMap<>();

    public enum GameStatus { INACTIVE, STARTING, ACTIVE, STOPPING }

    public GameStatus getGameStatus() { return status; }
    public void setGameStatus(GameStatus status) { this.status = status; }
    public boolean isRunning() { return status != GameStatus.INACTIVE; }
    public void addRole(class_1657 player, Role role) { roles.put(player.method_5667(), role); }
    public boolean isRole(class_1657 player, Role role) { return roles.get(player.method_5667()) == role; }
    public boolean canUseKillerFeatures(class_1657 player) { Role role = roles.get(player.method_5667()); return role != null && role.canUseKiller(); }
}
