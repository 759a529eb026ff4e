// Stand-in for Wathe's WatheEntities.
package dev.doctor4t.wathe.index;

import dev.doctor4t.wathe.entity.PlayerBodyEntity;

import net.minecraft.class_1299;

public class WatheEntities {
    /**
     * Not registered in any registry here, unlike Wathe's body entity type.
     */
    public static final class_1299<PlayerBodyEntity> PLAYER_BODY = new class_1299<>(PlayerBodyEntity::new);
}
