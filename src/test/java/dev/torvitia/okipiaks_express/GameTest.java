package dev.torvitia.okipiaks_express;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.GameWorldComponent;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in game once, as the game starts the mod, and gives each test an empty world
 * with a fresh local player and no game running.
 */
abstract class GameTest {
    MinecraftServer server;
    class_3218 world;
    class_310 client;
    class_3222 local;

    @BeforeEach
    void openWorld() {
        Main.start();
        server = Main.server;
        world = server.method_30002();
        client = Main.client;
        List.copyOf(server.method_3760().method_14571()).forEach(server::leave);
        game().setGameStatus(GameWorldComponent.GameStatus.INACTIVE);
        tick(1);
        world.entities.clear();
        world.sounds.clear();
        world.particles.clear();
        local = server.join("Local");
        client.connect(local);
    }

    GameWorldComponent game() {
        return GameWorldComponent.KEY.get(world);
    }

    /** A player standing at (x, 0, z), facing +z, with the given role (or none). */
    class_3222 join(String name, Role role, double x, double z) {
        class_3222 player = server.join(name);
        player.method_5859(x, 0, z);
        if (role != null) game().addRole(player, role);
        return player;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) Main.tick();
    }
}
