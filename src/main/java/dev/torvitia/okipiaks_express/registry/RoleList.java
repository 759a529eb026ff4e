/*
 * Builds the mod's five custom roles, registering each with the game's role registry as the static
 * fields initialise and keeping a local map keyed by the path of each role's id. init then caps
 * every one of the five roles at one holder through the mod loader.
 */
package dev.torvitia.okipiaks_express.registry;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.game.GameConstants;
import dev.torvitia.okipiaks_express.OkipiaksExpress;

import java.util.HashMap;

import org.agmas.harpymodloader.Harpymodloader;

public class RoleList {

    /**
     * Keyed by the identifier's path, e.g. "athlete", so two roles sharing a path would leave only
     * the later one in this map.
     */
    private static final HashMap<String,Role> ROLES = new HashMap<>();

    /**
     * Static fields initialise in declaration order, so the roles reach WatheRoles in the order
     * listed here.
     */
    public static Role TIMEKEEPER = registerRole(new Role(OkipiaksExpress.id("timekeeper"), 0xC78609, true, false, Role.MoodType.REAL, GameConstants.getInTicks(0,10),true));
    public static Role ATHLETE = registerRole(new Role(OkipiaksExpress.id("athlete"), 0xA6FFE4, true, false, Role.MoodType.REAL, -1,false));
    public static Role VAGRANT = registerRole(new Role(OkipiaksExpress.id("vagrant"), 0xB88C98, true, false, Role.MoodType.NONE, GameConstants.getInTicks(0,10),false));
    public static Role MEDICAL = registerRole(new Role(OkipiaksExpress.id("medical"), 0x848DE8, true, false, Role.MoodType.REAL, GameConstants.getInTicks(0,10),false));
    public static Role GRAVEDIGGER = registerRole(new Role(OkipiaksExpress.id("gravedigger"), 0x523C2B, true, false, Role.MoodType.REAL, GameConstants.getInTicks(0,10),false));

    /**
     * Needs the role fields above to be set, which referencing them here guarantees through class
     * initialisation.
     */
    public static void init(){
        Harpymodloader.setRoleMaximum(TIMEKEEPER, 1);
        Harpymodloader.setRoleMaximum(ATHLETE, 1);
        Harpymodloader.setRoleMaximum(VAGRANT, 1);
        Harpymodloader.setRoleMaximum(MEDICAL, 1);
        Harpymodloader.setRoleMaximum(GRAVEDIGGER, 1);
    }

    /**
     * Registers with WatheRoles first, then records the role locally, and returns the same
     * instance so each field can be declared and registered in one expression.
     */
    public static Role registerRole(Role role) {
        WatheRoles.registerRole(role);
        ROLES.put(role.identifier().method_12832(), role);
        return role;
    }
}
