// Stand-in for Simple Voice Chat's Event: it can be cancelled.
package de.maxhenkel.voicechat.api.events;

public class Event {
    boolean cancelled;

    public void cancel() { cancelled = true; }
    public boolean isCancelled() { return cancelled; }
}
