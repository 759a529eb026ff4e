// Stand-in for Simple Voice Chat's StaticSoundPacketEvent: a sound packet heard within a group.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatConnection;

public class StaticSoundPacketEvent extends PacketEvent {
    public StaticSoundPacketEvent(VoicechatConnection sender, VoicechatConnection receiver) { super(sender, receiver); }
}
