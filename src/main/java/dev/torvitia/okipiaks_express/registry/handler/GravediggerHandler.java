/*
 * Implements the grave shovel's stun. handleShovelHit reads a stage counter from the shovel's
 * custom data, stuns the target for 600 or 300 ticks, and advances or uses up the shovel. Stuns
 * live in a shared UUID-to-ticks map: applyStun fills it and sends the client a payload, while a
 * tick listener counts entries down, holding a speed modifier and forced pose on the player until
 * the count runs out. The class also cancels ordinary attacks made with the shovel and drops any
 * shovels a dying player carries, unless a medical tag will save them.
 */
package dev.torvitia.okipiaks_express.registry.handler;

import dev.doctor4t.wathe.api.event.AllowPlayerDeath;
import dev.torvitia.okipiaks_express.cca.MedicalComponent;
import dev.torvitia.okipiaks_express.item.OkipiaksExpressItems;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4050;
import net.minecraft.class_5134;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class GravediggerHandler {

    // Stores UUID -> Remaining Ticks
    private static final Map<UUID, Integer> STUNNED_LIST = new ConcurrentHashMap<>();

    /**
     * Id of the speed attribute modifier added during a stun; the same id is used to test, add and
     * remove it, so only one copy is attached per player.
     */
    public static final class_2960 FREEZE_RL = class_2960.method_60655("okipiaks_express", "stun_freeze");
    /**
     * Starts at 0, so if the server's tick count is 0 the first time the listener runs, that tick
     * does no countdown.
     */
    private static long lastTickTime = 0;

    /**
     * Carries the stun length in ticks to the client as a single int; write and the decoding
     * constructor must stay in step.
     */
    public record StunPayload(int ticks) implements class_8710 {
        public static final class_8710.class_9154<StunPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("okipiaks_express", "stun_sync"));
        public static final class_9139<class_2540, StunPayload> CODEC = class_8710.method_56484(StunPayload::write, StunPayload::new);

        public StunPayload(class_2540 buf) { this(buf.readInt()); }
        public void write(class_2540 buf) { buf.method_53002(ticks); }
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }

    public static void init() {
        // Registered as server-to-client only; this must run before applyStun sends its first
        // payload.
        PayloadTypeRegistry.playS2C().register(StunPayload.TYPE, StunPayload.CODEC);

        // Cancel the normal attack when hitting with the grave shovel
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only the item in the hand used for the attack is checked; any other item gets the
            // non-cancelling result.
            if (player.method_5998(hand).method_31574(OkipiaksExpressItems.GRAVE_SHOVEL)) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        // Count down the stuns at most once per server tick count
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            long currentTime = server.method_3780();

            if (currentTime == lastTickTime) return;
            lastTickTime = currentTime;

            // An explicit iterator lets expired entries be removed mid-walk, and the concurrent
            // map tolerates applyStun adding entries during the walk.
            Iterator<Map.Entry<UUID, Integer>> it = STUNNED_LIST.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<UUID, Integer> entry = it.next();
                // Looks the UUID up among online players; null means the player has left, and the
                // entry is simply dropped.
                class_3222 player = server.method_3760().method_14602(entry.getKey());

                // Remove from list if player is gone or timer hits zero
                if (player == null || entry.getValue() <= 0) {
                    // A player still online has the pose and speed modifier undone before the
                    // entry is removed.
                    if (player != null) {
                        player.method_18380(class_4050.field_18076);
                        class_1324 speed = player.method_5996(class_5134.field_23719);
                        if (speed != null) speed.method_6200(FREEZE_RL);
                    }
                    it.remove();
                    continue;
                }

                // Worked example: a 600-tick stun is decremented once per tick, reaches 0 after
                // 600 ticks and is removed on the next tick, where the zero check above catches
                // it.
                if (!player.method_7325() && !player.method_7337()) {
                    entry.setValue(entry.getValue() - 1);

                    // Lock movement via attribute and forced pose
                    class_1324 speed = player.method_5996(class_5134.field_23719);
                    // Checked first because this branch runs every tick, while the modifier should
                    // be attached only once per stun.
                    if (speed != null && !speed.method_6196(FREEZE_RL)) {
                        speed.method_26835(new class_1322(
                                FREEZE_RL, -1.0, class_1322.class_1323.field_6331));
                    }
                    player.method_18380(class_4050.field_18079);
                    // Only the first and third velocity components are zeroed; the middle
                    // (vertical) one is kept, so a stunned player can still fall.
                    player.method_18800(0, player.method_18798().field_1351, 0);

                    // Spawn stun particles every 15 ticks
                    if (entry.getValue() % 15 == 0) {
                        player.method_51469().method_14199(class_2398.field_11231,
                                player.method_23317(), player.method_23318() + 0.2, player.method_23321(),
                                4, 0.2, 0.2, 0.2, 0.05);
                    }
                } else {
                    // Creative and spectator players are released from the stun
                    player.method_18380(class_4050.field_18076);
                    // Same cleanup as the expiry path, done at once instead of waiting for the
                    // timer.
                    class_1324 speed = player.method_5996(class_5134.field_23719);
                    if (speed != null) speed.method_6200(FREEZE_RL);
                    it.remove();
                }
            }
        });

        // Drop any grave shovels when a player dies
        AllowPlayerDeath.EVENT.register((victim, killer, deathReason) -> {
            // Every path returns true, so this listener never cancels a death itself;
            // MedicalHandler's listener is the one that saves a tagged player.
            if (victim instanceof class_3222 player) {
                // A tagged player is saved by the medical and keeps their items
                MedicalComponent medicalData = MedicalComponent.KEY.get(player.method_37908());
                // equals is called on the player's UUID, so a null tag simply does not match.
                if (player.method_5667().equals(medicalData.getTaggedPlayer()) && !medicalData.hasBeenUsed()) {
                    return true;
                }

                // Iterate the inventory for shovels and drop them
                class_1661 inventory = player.method_31548();
                boolean dropped = false;
                // Scans every slot, so several shovels each drop as their own item entity.
                for (int i = 0; i < inventory.method_5439(); i++) {
                    class_1799 stack = inventory.method_5438(i);
                    if (stack.method_31574(OkipiaksExpressItems.GRAVE_SHOVEL)) {
                        // Spawn as a dropped ItemEntity
                        class_1542 itemEntity = new class_1542(player.method_51469(),
                                player.method_23317(), player.method_23318(), player.method_23321(),
                                stack.method_7972());

                        // Give it a little "pop" so it doesn't spawn inside the player's hitbox
                        itemEntity.method_18800(player.method_59922().method_43059() * 0.05, 0.2, player.method_59922().method_43059() * 0.05);

                        player.method_51469().method_8649(itemEntity);
                        inventory.method_5447(i, class_1799.field_8037);
                        dropped = true;
                    }
                }

                // The sound plays once per death, however many shovels dropped.
                if (dropped) {
                    player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            class_3417.field_15197, class_3419.field_15248, 1.0f, 0.5f);
                }
            }
            return true;
        });
    }

    /**
     * put replaces any existing entry and restarts the countdown; handleShovelHit avoids this by
     * ignoring targets already in the map.
     */
    private static void applyStun(class_3222 target, int duration) {
        // Put duration in the list
        STUNNED_LIST.put(target.method_5667(), duration);
        // Tell the client to start the freeze
        ServerPlayNetworking.send(target, new StunPayload(duration));
    }

    /**
     * Returns 0 for a player not in the map, and also for one whose timer has just reached 0 but
     * who has not yet been removed.
     */
    public static int getTicksLeft(UUID uuid) {
        return STUNNED_LIST.getOrDefault(uuid, 0);
    }

    /**
     * True from applyStun until the tick listener removes the entry, including the last tick, when
     * 0 remains.
     */
    public static boolean isPlayerStunned(UUID uuid) { return STUNNED_LIST.containsKey(uuid); }

    public static void handleShovelHit(class_3222 attacker, class_3222 target, class_1799 shovel) {
        // A stunned target cannot be hit again, so the shovel's stage does not advance on them.
        if (isPlayerStunned(target.method_5667())) return;

        class_9279 customData = shovel.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = customData.method_57461();
        int stage = nbt.method_10550("StunStage");

        // Any stored stage other than 0 is treated as the second hit.
        if (stage == 0) {
            // First hit: 600 ticks
            applyStun(target, 600);
            attacker.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                    class_3417.field_14833, class_3419.field_15248, 0.5f, 0.5f);

            // When this ability flag is set on the attacker, the stage stays 0 and the shovel
            // takes no damage, so every hit is a 600-tick first hit.
            if (!attacker.method_31549().field_7477) {
                nbt.method_10569("StunStage", 1);
                // Written back to the stack so that the next hit reads stage 1.
                shovel.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                shovel.method_7974(1);
            }
        } else {
            // Second hit: 300 ticks, then the shovel is used up
            applyStun(target, 300);
            attacker.method_37908().method_43128(null, attacker.method_23317(), attacker.method_23318(), attacker.method_23321(),
                    class_3417.field_15075, class_3419.field_15248, 1.0f, 0.5f);

            if (!attacker.method_31549().field_7477) {
                // Takes one from the stack, removing the shovel after its second stun.
                shovel.method_7934(1);
            }
        }
    }
}
