// Stand-in for Harpymodloader's HMLModifiers: the modifiers registered.
package org.agmas.harpymodloader.modifiers;

import java.util.ArrayList;
import java.util.List;

public class HMLModifiers {
    public static final List<Modifier> MODIFIERS = new ArrayList<>();

    public static Modifier registerModifier(Modifier modifier) { MODIFIERS.add(modifier); return modifier; }
}
