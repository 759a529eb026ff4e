// Stand-in for Wathe's PlayerBodyEntity: a body and the UUID of its player.
package dev.doctor4t.wathe.entity;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

public class PlayerBodyEntity extends class_1309 {
    UUID playerUuid;

    public PlayerBodyEntity(class_1937 world) { super(world); }

    public void setPlayerUuid(UUID uuid) { playerUuid = uuid; }
    public UUID getPlayerUuid() { return playerUuid; }
}
