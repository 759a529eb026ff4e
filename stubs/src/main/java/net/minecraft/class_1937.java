// Stand-in for Minecraft's World: its entities, components, and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities;
    public final Map<Object, Object> components;
    public final List<class_3414> sounds = new ArrayList<>();
    public MinecraftServer server;

    protected class_1937(boolean client, List<class_1297> entities, Map<Object, Object> components) {
        field_9236 = client; this.entities = entities; this.components = components;
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
    /**
     * Only the sound is recorded; position, category, volume and pitch are ignored and nothing is
     * sent to players, unlike Minecraft.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }

    // Writes each component's NBT under its key's id.
    public class_2487 save() {
        class_2487 nbt = new class_2487();
        components.forEach((key, c) -> {
            if (c instanceof Component saved) {
                class_2487 tag = new class_2487();
                saved.writeToNbt(tag, null);
                nbt.method_10566(((ComponentKey<?>) key).id.toString(), tag);
            }
        });
        return nbt;
    }

    // Drops the components and reads the saved NBT into fresh ones.
    public void load(class_2487 nbt) {
        components.clear();
        for (String id : nbt.method_10541()) ((Component) ComponentRegistry.byId(id).get(this)).readFromNbt(nbt.method_10562(id), null);
    }
}
