// Stand-in for Minecraft's ServerPlayerEntity; its plain-named methods are what a client's packets ask of it.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;

    public class_3222(MinecraftServer server, String name) { super(server.method_30002(), name); field_13995 = server; }

    public class_3218 method_51469() { return (class_3218) world; }
    /**
     * Only asks the callbacks; no attack follows when they pass, unlike Minecraft.
     */
    public class_1269 attack(class_1297 target) { return AttackEntityCallback.EVENT.first(l -> l.interact(this, world, class_1268.field_5808, target, null)); }
    public class_1269 attackBlock(class_2338 pos) { return AttackBlockCallback.EVENT.first(l -> l.interact(this, world, class_1268.field_5808, pos, null)); }
    public class_1269 useBlock(class_2338 pos) { return UseBlockCallback.EVENT.first(l -> l.interact(this, world, class_1268.field_5808, pos)); }
    public class_1269 useEntity(class_1297 target) { return UseEntityCallback.EVENT.first(l -> l.interact(this, world, class_1268.field_5808, target, null)); }
    /**
     * Calls the item's use directly, skipping Minecraft's spectator and cooldown checks.
     */
    public void useItem() { if (!method_6047().method_7960()) method_6047().method_7909().method_7836(world, this, class_1268.field_5808); }
}
