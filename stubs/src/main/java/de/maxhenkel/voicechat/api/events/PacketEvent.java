// Stand-in for Simple Voice Chat's PacketEvent: who sends a voice packet and who would receive it.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatConnection;

public class PacketEvent extends Event {
    final VoicechatConnection sender, receiver;

    public PacketEvent(VoicechatConnection sender, VoicechatConnection receiver) { this.sender = sender; this.receiver = receiver; }

    public VoicechatConnection getSenderConnection() { return sender; }
    public VoicechatConnection getReceiverConnection() { return receiver; }
}
