/*
 * Blocks block attacks, block use and entity use for a player whose attribute carries the
 * GravediggerHandler.FREEZE_RL modifier. While the player is stunned, each callback answers
 * field_5814, which ends the action. Otherwise it answers field_5811, so normal handling goes on.
 */
package dev.torvitia.okipiaks_express.client;

import dev.torvitia.okipiaks_express.registry.handler.GravediggerHandler;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_5134;

public class StunInputHandler {
    public static void register() {
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            if (isStunned(player)) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (isStunned(player)) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (isStunned(player)) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });
    }

    /**
     * A player without that attribute instance counts as not stunned.
     */
    private static boolean isStunned(class_1657 player) {
        class_1324 instance = player.method_5996(class_5134.field_23719);
        return instance != null && instance.method_6196(GravediggerHandler.FREEZE_RL);
    }
}
