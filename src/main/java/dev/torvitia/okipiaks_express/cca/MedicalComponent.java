/*
 * Tracks one medic and one tagged patient per world, plus whether that tag has been spent this
 * round. setTag records a pair only while nothing is tagged and the round is unspent, markUsed
 * spends it, and reset reopens it. The state is kept across saves through the NBT methods.
 */
package dev.torvitia.okipiaks_express.cca;

import dev.torvitia.okipiaks_express.OkipiaksExpress;

import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;

public class MedicalComponent implements Component {

    public static final ComponentKey<MedicalComponent> KEY = ComponentRegistry.getOrCreate(OkipiaksExpress.id("medical_component"), MedicalComponent.class);

    private UUID taggedPlayerUuid = null;
    private UUID medicUuid = null;
    /**
     * Once true, setTag does nothing until reset, even after markUsed has cleared the patient.
     */
    private boolean usedThisRound = false;

    public MedicalComponent(class_1937 level) {}

    public void setTag(UUID medic, UUID patient) {
        if (taggedPlayerUuid == null && !usedThisRound) {
            this.medicUuid = medic;
            this.taggedPlayerUuid = patient;
        }
    }

    public UUID getTaggedPlayer() { return taggedPlayerUuid; }

    public UUID getMedicUuid() { return medicUuid; }

    public boolean hasBeenUsed() { return usedThisRound; }

    /**
     * Clears the patient but keeps medicUuid, so getMedicUuid still names the medic who spent the
     * round.
     */
    public void markUsed() {
        this.usedThisRound = true;
        this.taggedPlayerUuid = null;
    }

    public void reset() {
        this.taggedPlayerUuid = null;
        this.medicUuid = null;
        this.usedThisRound = false;
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        // An absent key leaves that field as it was; writeToNbt omits null ids, so these keys are
        // present only for ids that were set.
        if (tag.method_25928("patient")) this.taggedPlayerUuid = tag.method_25926("patient");
        if (tag.method_25928("medic")) this.medicUuid = tag.method_25926("medic");
        this.usedThisRound = tag.method_10577("used");
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        if (this.taggedPlayerUuid != null) tag.method_25927("patient", this.taggedPlayerUuid);
        if (this.medicUuid != null) tag.method_25927("medic", this.medicUuid);
        tag.method_10556("used", this.usedThisRound);
    }
}
