/*
 * Tests the Medical role on the server. A medic tags a player by punching them with an empty hand.
 * The tag survives a save and load. The first killing of the tagged player leaves a body in their
 * place, while the player lives on hidden and the medic is poisoned. Each test starts an active
 * game with the medic at z 5 and the patient at z 7. kill() kills the patient with no killer.
 */
package dev.torvitia.okipiaks_express;

import static org.junit.jupiter.api.Assertions.*;

import dev.doctor4t.wathe.cca.GameWorldComponent.GameStatus;
import dev.doctor4t.wathe.cca.PlayerPoisonComponent;
import dev.doctor4t.wathe.entity.PlayerBodyEntity;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.doctor4t.wathe.index.WatheItems;
import dev.torvitia.okipiaks_express.cca.MedicalComponent;
import dev.torvitia.okipiaks_express.registry.RoleList;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class MedicalTest extends GameTest {
    class_3222 medic, patient;

    @BeforeEach
    void start() {
        game().setGameStatus(GameStatus.ACTIVE);
        medic = join("Medic", RoleList.MEDICAL, 0, 5);
        patient = join("Patient", null, 0, 7);
    }

    MedicalComponent medical() { return MedicalComponent.KEY.get(world); }

    void kill() { GameFunctions.killPlayer(patient, true, null, OkipiaksExpress.id("shot")); }

    @Test
    void tagIsKeptAcrossSaveAndLoad() {
        medic.attack(patient);
        MedicalComponent saved = medical();
        world.load(world.save());
        // Loading makes a new component object that holds the same patient and medic ids.
        assertNotSame(saved, medical());
        assertEquals(patient.method_5667(), medical().getTaggedPlayer());
        assertEquals(medic.method_5667(), medical().getMedicUuid());
    }

    @Test
    void taggedPlayerIsSavedFromDeath() {
        medic.attack(patient);
        kill();
        // The saved patient does not become a spectator.
        assertFalse(patient.method_7325());
        List<class_1297> bodies = world.entities.stream().filter(e -> e instanceof PlayerBodyEntity).toList();
        assertEquals(1, bodies.size());
        assertEquals(patient.method_5667(), ((PlayerBodyEntity) bodies.get(0)).getPlayerUuid());
        // The body is left where the patient stood, at z 7.
        assertEquals(7, bodies.get(0).method_23321());
        assertEquals(400, patient.method_6112(class_1294.field_5905).method_5584());
        // Besides the body and a 400-tick effect, the save moves the patient to y 122.
        assertEquals(122, patient.method_23318());
        assertEquals("You were saved! The medic pulled you out of harm's way.", patient.actionBar.get(0).getString());
        // The medic pays for the save with 600 poison ticks, and the medic is recorded as the
        // poisoner.
        assertEquals(600, PlayerPoisonComponent.KEY.get(medic).poisonTicks);
        assertEquals(medic.method_5667(), PlayerPoisonComponent.KEY.get(medic).poisoner);
        assertEquals(List.of("text.okipiaks_express.tagged_medic", "text.okipiaks_express.medical_poisoned"),
                medic.actionBar.stream().map(t -> t.key).toList());
    }

    @Test
    void emptyHandedTagOnceSavedWithMedicOfflineResetAfterGame() {
        tick(1);
        // The hint appears after the first tick of the game.
        assertEquals("Punch Patient to tag them for treatment", medic.actionBar.get(0).getString());
        medic.method_31548().method_5447(0, new class_1799(WatheItems.KNIFE));
        medic.attack(patient);
        // Hitting with a knife in hand does not tag.
        assertNull(medical().getTaggedPlayer());
        medic.method_31548().method_5447(0, class_1799.field_8037);
        medic.attack(patient);
        medic.attack(local);
        // Once a player is tagged, hitting the local player does not move the tag. The action bar
        // holds just the hint and one tag message.
        assertEquals(patient.method_5667(), medical().getTaggedPlayer());
        assertEquals(2, medic.actionBar.size());
        server.leave(medic);
        kill();
        // The save still happens when the medic has left the server.
        assertEquals(122, patient.method_23318());
        game().setGameStatus(GameStatus.STOPPING);
        tick(1);
        // A tick in the STOPPING state resets the used flag for the next game.
        assertFalse(medical().hasBeenUsed());
    }
}
