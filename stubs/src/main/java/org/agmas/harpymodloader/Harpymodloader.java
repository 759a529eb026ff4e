// Stand-in for Harpymodloader's main class: the most players a role may have.
package org.agmas.harpymodloader;

import dev.doctor4t.wathe.api.Role;

import java.util.HashMap;
import java.util.Map;

public class Harpymodloader {
    public static final Map<Role, Integer> ROLE_MAXIMUM = new HashMap<>();

    public static void setRoleMaximum(Role role, int maximum) { ROLE_MAXIMUM.put(role, maximum); }
}
