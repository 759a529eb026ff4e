// Stand-in for Simple Voice Chat's LocationalSoundPacketEvent: a sound packet heard by position.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatConnection;

public class LocationalSoundPacketEvent extends PacketEvent {
    public LocationalSoundPacketEvent(VoicechatConnection sender, VoicechatConnection receiver) { super(sender, receiver); }
}
