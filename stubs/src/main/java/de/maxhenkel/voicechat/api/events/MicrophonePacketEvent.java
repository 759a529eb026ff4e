// Stand-in for Simple Voice Chat's MicrophonePacketEvent: a player's microphone packet.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatConnection;

public class MicrophonePacketEvent extends PacketEvent {
    public MicrophonePacketEvent(VoicechatConnection sender, VoicechatConnection receiver) { super(sender, receiver); }
}
