/*
 * Lets a medical protect one other player from one death per game. While the medic's held-item
 * check (method_6047().method_7960()) passes, they see a message naming the player they are aiming
 * at, and hitting a player records the tag in the world's MedicalComponent. When the tagged player
 * would die, the death is cancelled: the medic is poisoned, a body is left where the player fell,
 * and the saved player gets a 400-tick effect and is moved to a random entry of SAFE_LOCS. The
 * component is reset whenever the game is not active.
 */
package dev.torvitia.okipiaks_express.registry.handler;

import dev.doctor4t.wathe.api.event.AllowPlayerDeath;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerPoisonComponent;
import dev.doctor4t.wathe.entity.PlayerBodyEntity;
import dev.doctor4t.wathe.index.WatheEntities;
import dev.torvitia.okipiaks_express.cca.MedicalComponent;
import dev.torvitia.okipiaks_express.registry.RoleList;

import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1675;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;

public class MedicalHandler {

    // Predefined teleport locations for saved players
    private static final class_243[] SAFE_LOCS = {
            new class_243(-10.5, 122.0, -536.5),
            new class_243(19.5, 122.0, -536.5),
            new class_243(36.5, 122.0, -537.5),
            new class_243(61.5, 122.0, -537.5),
            new class_243(70.5, 122.0, -537.5),
            new class_243(82.5, 122.0, -537.5),
            new class_243(137.5, 122.0, -536.5)
    };

    public static void init() {
        // Logic Handler (Raycast every tick)
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            class_3218 world = server.method_30002();
            GameWorldComponent game = GameWorldComponent.KEY.get(world);
            MedicalComponent medical = MedicalComponent.KEY.get(world);

            // Reset only when game GameStatus is NOT ACTIVE
            if (game.getGameStatus() != GameWorldComponent.GameStatus.ACTIVE) {
                // Resets only when something is set, so an idle world does not call reset every
                // tick.
                if (medical.getTaggedPlayer() != null || medical.hasBeenUsed()) {
                    medical.reset();
                }
                return;
            }

            // Every medical passing the held-item check gets the prompt each tick; with RoleList's
            // maximum of one, this is normally a single player.
            for (class_3222 player : server.method_3760().method_14571()) {
                if (game.isRole(player, RoleList.MEDICAL) && player.method_6047().method_7960()) {
                    handleMedicalRaycast(player, medical);
                }
            }
        });

        // Tagging Handler (Left-Click Interaction)
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Both attacker and target must be class_3222 players and the world flag must be
            // false; any other attack falls straight through to the return below.
            if (!world.field_9236 && entity instanceof class_3222 target && player instanceof class_3222 medic) {
                GameWorldComponent game = GameWorldComponent.KEY.get(world);
                MedicalComponent medicalData = MedicalComponent.KEY.get(world);

                if (game.isRole(medic, RoleList.MEDICAL) && medic.method_6047().method_7960()) {
                    // Only the first tag of a game counts: once a player is tagged, or the save
                    // has been used, further hits change nothing.
                    if (medicalData.getTaggedPlayer() == null && !medicalData.hasBeenUsed()) {
                        medicalData.setTag(medic.method_5667(), target.method_5667());
                        medic.method_7353(class_2561.method_43469("text.okipiaks_express.tagged_medic",
                                target.method_5820()).method_27692(class_124.field_1060), true);
                    }
                }
            }
            // Returns the same non-cancelling result GravediggerHandler uses for non-shovel
            // attacks, so tagging does not block the hit itself.
            return class_1269.field_5811;
        });

        // Intercept Death
        AllowPlayerDeath.EVENT.register((victim, killer, deathReason) -> {
            if (victim instanceof class_3222 player) {
                MedicalComponent medicalData = MedicalComponent.KEY.get(player.method_37908());
                // equals is called on the player's UUID, so a null tag never matches.
                if (player.method_5667().equals(medicalData.getTaggedPlayer())) {
                    savePlayer(player, medicalData);
                    return false; // Cancel death
                }
            }
            return true;
        });
    }

    private static void handleMedicalRaycast(class_3222 player, MedicalComponent medical) {
        // Only prompt while no one is tagged yet
        if (medical.getTaggedPlayer() == null && !medical.hasBeenUsed()) {
            // Worked example: a reach of 4.0 passes a maximum squared distance of 16 to the
            // raycast, and the end point lies 4 units along the look vector from the eye position.
            double reach = 4.0;
            class_243 start = player.method_33571();
            class_243 end = start.method_1019(player.method_5828(1.0F).method_1021(reach));
            class_238 box = player.method_5829().method_18804(player.method_5828(1.0F).method_1021(reach)).method_1014(1.0);

            // Perform raycast to find a player entity
            class_3966 hitResult = class_1675.method_18075(player, start, end, box,
                    entity -> entity instanceof class_3222 && entity != player, reach * reach);

            if (hitResult != null && hitResult.method_17782() instanceof class_3222 target) {
                // Feedback helps the medical player understand who they are looking at
                player.method_7353(class_2561.method_43469("text.okipiaks_express.tag_prompt", target.method_5820())
                        .method_27692(class_124.field_1054), true);
            }
        }
    }

    private static void savePlayer(class_3222 player, MedicalComponent data) {
        // Poison the medic who tagged this player
        UUID medicUuid = data.getMedicUuid();
        // The medic is looked up among online players; if they have left, the save still happens
        // without the poison.
        if (medicUuid != null) {
            class_3222 medic = player.field_13995.method_3760().method_14602(medicUuid);
            if (medic != null) {
                var poisonComp = PlayerPoisonComponent.KEY.get(medic);
                // 600 ticks of poison, credited to the medic's own UUID.
                poisonComp.setPoisonTicks(600, medicUuid);
                poisonComp.sync();
                medic.method_7353(class_2561.method_43471("text.okipiaks_express.medical_poisoned")
                        .method_27692(class_124.field_1061), true);
            }
        }

        // Spawn the body where the player died
        PlayerBodyEntity body = WatheEntities.PLAYER_BODY.method_5883(player.method_37908());
        // If the entity factory returns null, no body is spawned but the save goes on.
        if (body != null) {
            body.setPlayerUuid(player.method_5667());
            body.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_5791(), 0);
            player.method_37908().method_8649(body);
        }

        // Apply effects and move to safe location
        player.method_6092(new class_1293(class_1294.field_5905, 400, 0, false, false));

        // A fresh Random on each save; with seven entries, an index from 0 to 6 is picked.
        class_243 exit = SAFE_LOCS[new Random().nextInt(SAFE_LOCS.length)];
        player.method_5859(exit.field_1352, exit.field_1351, exit.field_1350);

        player.method_7353(class_2561.method_43471("text.okipiaks_express.medical_saved_title").method_27693(" ")
                .method_10852(class_2561.method_43471("text.okipiaks_express.medical_saved_desc"))
                .method_27692(class_124.field_1060), true);

        // Marked used last, so the checks in this class stop prompting and tagging for the rest of
        // the game.
        data.markUsed();
    }
}
