// Stand-in for Simple Voice Chat's voice server: plugins from the voicechat entrypoints, and who hears a speaker.
package de.maxhenkel.voicechat;

import de.maxhenkel.voicechat.api.VoicechatConnection;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.Event;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.LocationalSoundPacketEvent;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;
import de.maxhenkel.voicechat.api.events.StaticSoundPacketEvent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;

public class VoiceServer implements EventRegistration {
    record Listener(Class<?> type, Consumer<Object> call, int priority) {}

    final List<Listener> listeners = new ArrayList<>();
    public final Map<UUID, String> groups = new HashMap<>();

    public VoiceServer() { FabricLoader.getInstance().getEntrypoints("voicechat", VoicechatPlugin.class).forEach(p -> p.registerEvents(this)); }

    @SuppressWarnings("unchecked")
    public <T extends Event> void registerEvent(Class<T> type, Consumer<T> listener, int priority) {
        listeners.add(new Listener(type, (Consumer<Object>) (Consumer<?>) listener, priority));
        listeners.sort(Comparator.comparingInt(l -> -l.priority()));
    }

    boolean passes(Event event) {
        listeners.stream().filter(l -> l.type().isInstance(event)).forEach(l -> l.call().accept(event));
        return !event.isCancelled();
    }

    static VoicechatConnection connection(class_3222 player) { return () -> () -> player; }

    // The players within 48 blocks who hear the speaker.
    public List<class_3222> speak(class_3222 speaker) {
        List<class_3222> heard = new ArrayList<>();
        if (!passes(new MicrophonePacketEvent(connection(speaker), null))) return heard;
        String group = groups.get(speaker.method_5667());
        for (class_3222 p : speaker.field_13995.method_3760().method_14571()) {
            // The range is fixed here at 48 blocks. Simple Voice Chat reads the voice distance
            // from its config, where 48 is the default.
            if (p == speaker || speaker.method_5858(p) > 48 * 48) continue;
            Event event = group != null && Objects.equals(group, groups.get(p.method_5667()))
                    ? new StaticSoundPacketEvent(connection(speaker), connection(p)) : new LocationalSoundPacketEvent(connection(speaker), connection(p));
            if (passes(event)) heard.add(p);
        }
        return heard;
    }
}
