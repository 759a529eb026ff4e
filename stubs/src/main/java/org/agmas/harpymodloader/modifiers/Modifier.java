// Stand-in for Harpymodloader's Modifier.
package org.agmas.harpymodloader.modifiers;

import dev.doctor4t.wathe.api.Role;

import java.util.List;

import net.minecraft.class_2960;

public record Modifier(class_2960 identifier, int color, List<Role> cannotBeAppliedTo, List<Role> canOnlyBeAppliedTo, boolean killerOnly, boolean civilianOnly) {}
