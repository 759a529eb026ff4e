// Stand-in for the game's start: calls the mod's entrypoints, opens a single-player world, ticks it and prints what loaded.
package net.minecraft.client.main;

import de.maxhenkel.voicechat.VoiceServer;
import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.index.WatheItems;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.MixinAgent;
import net.minecraft.class_310;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.agmas.harpymodloader.Harpymodloader;
import org.agmas.harpymodloader.modifiers.HMLModifiers;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

public class Main {
    public static MinecraftServer server;
    public static class_310 client;
    public static VoiceServer voice;

    public static void main(String[] args) {
        start();
        // Unlike the game's Main, which parses named options, the first argument here is a tick
        // count, 20 when absent, and a non-number throws NumberFormatException.
        for (int i = args.length > 0 ? Integer.parseInt(args[0]) : 20; i > 0; i--) tick();
        FabricLoader loader = FabricLoader.getInstance();
        System.out.println("mods: " + loader.mods);
        System.out.println("mixins applied: " + applied());
        System.out.println("classes transformed: " + MixinAgent.transformed);
        System.out.println("entrypoints called: " + loader.entrypointsUsed);
        System.out.println("items: " + class_7923.field_41178.entries.keySet());
        System.out.println("equipment group: " + WatheItems.equipmentEntries().stream().map(class_7923.field_41178::method_10221).toList());
        WatheRoles.ROLES.forEach(r -> System.out.println("role " + r.identifier() + ", at most " + Harpymodloader.ROLE_MAXIMUM.get(r)));
        HMLModifiers.MODIFIERS.forEach(m -> System.out.println("modifier " + m.identifier()));
    }

    // The mixins whose handlers Mixin merged into the classes it transformed.
    public static List<String> applied() {
        return MixinAgent.transformed.stream().flatMap(c -> {
            try {
                return Arrays.stream(Class.forName(c).getDeclaredMethods());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }).map(m -> m.getAnnotation(MixinMerged.class)).filter(Objects::nonNull).map(MixinMerged::mixin).distinct().sorted().toList();
    }

    public static void start() {
        if (server != null) return;
        FabricLoader loader = FabricLoader.getInstance();
        // The game's Main calls no mod entrypoints; Fabric Loader runs them as the client starts,
        // main ones before client ones, as here.
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        server = new MinecraftServer();
        client = new class_310();
        voice = new VoiceServer();
        client.connect(server.join("Player"));
    }

    public static void tick() {
        server.tick();
        client.tick();
        client.render();
    }
}
