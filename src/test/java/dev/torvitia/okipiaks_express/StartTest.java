/*
 * Checks what starting the mod registers: five roles in a fixed order with a maximum of one each,
 * the Mute and Paranoid modifiers in that order, the grave shovel in the item registry and in the
 * equipment list right after the crowbar, six end-of-server-tick listeners, and eight applied
 * mixins reported by Main.applied().
 */
package dev.torvitia.okipiaks_express;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.index.WatheItems;
import dev.torvitia.okipiaks_express.item.OkipiaksExpressItems;
import dev.torvitia.okipiaks_express.registry.ModifierList;
import dev.torvitia.okipiaks_express.registry.RoleList;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.agmas.harpymodloader.Harpymodloader;
import org.agmas.harpymodloader.modifiers.HMLModifiers;
import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    @Test
    void startRegistersRolesModifiersShovelAndMixins() {
        // One tick is run first, so the test sees the state after the first server tick.
        tick(1);
        var roles = List.of(RoleList.TIMEKEEPER, RoleList.ATHLETE, RoleList.VAGRANT, RoleList.MEDICAL, RoleList.GRAVEDIGGER);
        assertEquals(roles, WatheRoles.ROLES);
        roles.forEach(role -> assertEquals(1, Harpymodloader.ROLE_MAXIMUM.get(role)));
        assertEquals(List.of(ModifierList.MUTE, ModifierList.PARANOID), HMLModifiers.MODIFIERS);
        assertEquals(OkipiaksExpressItems.GRAVE_SHOVEL, class_7923.field_41178.entries.get(OkipiaksExpress.id("grave_shovel")));
        List<?> equipment = WatheItems.equipmentEntries();
        assertEquals(OkipiaksExpressItems.GRAVE_SHOVEL, equipment.get(equipment.indexOf(WatheItems.CROWBAR) + 1));
        // The listener list is shared with everything the start registered, so adding a tick
        // handler changes this count.
        assertEquals(6, ServerTickEvents.END_SERVER_TICK.listeners.size());
        assertEquals(8, Main.applied().size());
    }
}
