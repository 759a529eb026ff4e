// Stand-in for Wathe's WatheRoles: the roles registered.
package dev.doctor4t.wathe.api;

import java.util.ArrayList;
import java.util.List;

public class WatheRoles {
    public static final List<Role> ROLES = new ArrayList<>();

    public static Role registerRole(Role role) { ROLES.add(role); return role; }
}
