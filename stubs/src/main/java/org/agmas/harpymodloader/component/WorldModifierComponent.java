// Stand-in for Harpymodloader's WorldModifierComponent: the modifiers each player carries.
package org.agmas.harpymodloader.component;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2960;

import org.agmas.harpymodloader.modifiers.Modifier;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;

public class WorldModifierComponent {
    public static final ComponentKey<WorldModifierComponent> KEY = ComponentRegistry.getOrCreate(class_2960.method_60655("harpymodloader", "modifiers"), WorldModifierComponent.class).factory(world -> new WorldModifierComponent());
    final Map<UUID, Set<Modifier>> modifiers = new HashMap<>();

    public void addModifier(class_1657 player, Modifier modifier) { modifiers.computeIfAbsent(player.method_5667(), u -> new HashSet<>()).add(modifier); }
    public boolean isModifier(class_1657 player, Modifier modifier) { return modifiers.getOrDefault(player.method_5667(), Set.of()).contains(modifier); }
}
