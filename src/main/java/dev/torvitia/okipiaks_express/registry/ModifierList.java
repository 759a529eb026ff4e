/*
 * Declares the mute and paranoid modifiers, each with its own id and colour, and registers both
 * with the mod loader's modifier registry while the class initialises. init then starts the two
 * tick handlers that act on players carrying these modifiers.
 */
package dev.torvitia.okipiaks_express.registry;

import dev.torvitia.okipiaks_express.registry.handler.MuteHandler;
import dev.torvitia.okipiaks_express.registry.handler.ParanoidHandler;

import net.minecraft.class_2960;

import org.agmas.harpymodloader.modifiers.HMLModifiers;
import org.agmas.harpymodloader.modifiers.Modifier;

public class ModifierList {

    public static final class_2960 MUTE_ID = class_2960.method_60655("okipiaks_express","mute");
    public static final class_2960 PARANOID_ID = class_2960.method_60655("okipiaks_express","paranoid");

    public static Modifier MUTE = HMLModifiers.registerModifier(new Modifier(MUTE_ID,0xAAAAAA,null, null,false,false));
    public static Modifier PARANOID = HMLModifiers.registerModifier(new Modifier(PARANOID_ID,0x915F5F,null, null,false,false));

    /**
     * Calling this static method initialises the class first, so both modifiers are registered
     * before ParanoidHandler and MuteHandler start looking for them.
     */
    public static void init(){
        ParanoidHandler.init();
        MuteHandler.init();
    }

}
