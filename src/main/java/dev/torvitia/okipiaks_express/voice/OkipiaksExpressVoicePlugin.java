/*
 * Filters voice chat packets so that stunned players can neither speak nor hear, and muted players
 * cannot speak. Outgoing microphone audio is cancelled when its sender is stunned or carries the
 * mute modifier. Incoming locational and static sound is cancelled when its receiver is stunned.
 * Stun status combines the gravedigger handler's own tracking with a check for its freeze
 * attribute modifier.
 */
package dev.torvitia.okipiaks_express.voice;

import de.maxhenkel.voicechat.api.VoicechatConnection;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.LocationalSoundPacketEvent;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;
import de.maxhenkel.voicechat.api.events.StaticSoundPacketEvent;

import dev.torvitia.okipiaks_express.registry.ModifierList;
import dev.torvitia.okipiaks_express.registry.handler.GravediggerHandler;

import net.minecraft.class_1324;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.agmas.harpymodloader.component.WorldModifierComponent;

public class OkipiaksExpressVoicePlugin implements VoicechatPlugin {

    @Override
    public String getPluginId() {
        return "okipiaks_express";
    }

    @Override
    public void registerEvents(EventRegistration registration) {
        // All three handlers are registered with the same priority value, so none of them takes
        // precedence over the others.
        registration.registerEvent(MicrophonePacketEvent.class, this::onMicPacket, 524);
        registration.registerEvent(LocationalSoundPacketEvent.class, this::onLocationalSound, 524);
        registration.registerEvent(StaticSoundPacketEvent.class, this::onStaticSound, 524);
    }

    private void onMicPacket(MicrophonePacketEvent event) {
        VoicechatConnection connection = event.getSenderConnection();
        if (connection == null)
            return;

        // The voice API returns the player as a plain Object, so any sender that is not this
        // player type falls through and its packet is left alone.
        Object rawPlayer = connection.getPlayer().getPlayer();
        if (rawPlayer instanceof class_3222 player) {
            // Freeze check
            if (isStunned(player)) {
                event.cancel();
                // Returning here skips the mute lookup, because the packet is already cancelled.
                return;
            }

            // Mute check
            if (player.method_5682() != null) {
                WorldModifierComponent modifierComp = WorldModifierComponent.KEY
                        .get(player.method_5682().method_30002());
                if (modifierComp.isModifier(player, ModifierList.MUTE)) {
                    event.cancel();
                }
            }
        }
    }

    private void onLocationalSound(LocationalSoundPacketEvent event) {
        // Only the receiver is checked, so a stunned listener loses audio from every speaker.
        VoicechatConnection receiverConnection = event.getReceiverConnection();
        if (receiverConnection == null)
            return;

        Object player = receiverConnection.getPlayer().getPlayer();
        if (player instanceof class_3222 serverPlayer) {
            if (isStunned(serverPlayer)) {
                event.cancel();
            }
        }
    }

    private void onStaticSound(StaticSoundPacketEvent event) {
        VoicechatConnection receiverConnection = event.getReceiverConnection();
        if (receiverConnection == null)
            return;

        Object player = receiverConnection.getPlayer().getPlayer();
        if (player instanceof class_3222 serverPlayer) {
            if (isStunned(serverPlayer)) {
                event.cancel();
            }
        }
    }

    // Stunned if listed by the gravedigger handler or carrying its freeze attribute modifier
    private boolean isStunned(class_3222 player) {
        boolean inList = GravediggerHandler.isPlayerStunned(player.method_5667());
        class_1324 attr = player.method_5996(class_5134.field_23719);
        // A missing attribute counts as having no modifier. Either source on its own is enough to
        // mark the player as stunned.
        boolean hasModifier = attr != null && attr.method_6196(GravediggerHandler.FREEZE_RL);
        return inList || hasModifier;
    }
}
