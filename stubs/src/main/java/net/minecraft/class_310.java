// Stand-in for Minecraft's MinecraftClient: the local player's view, key handling, the client tick and the HUD render.
package net.minecraft;

import dev.doctor4t.wathe.client.WatheClient;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_312 field_1729 = new class_312(this);
    final class_1041 window = new class_1041(400, 300);
    final class_9779 tickCounter = new class_9779();
    final Thread thread = Thread.currentThread();
    final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public boolean paused;

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    public void connect(class_3222 player) { field_1687 = new class_638(player.method_51469()); field_1724 = new class_746(this, field_1687, player); }
    /**
     * Only stores the screen; Minecraft also removes the old screen and initialises the new one.
     */
    public void method_1507(class_437 screen) { field_1755 = screen; }
    public boolean method_18854() { return Thread.currentThread() == thread; }
    /**
     * Always waits for the next tick; Minecraft can run the task at once when called on its own
     * thread.
     */
    public void execute(Runnable task) { tasks.add(task); }
    public boolean method_1493() { return paused; }
    public class_1041 method_22683() { return window; }
    public class_9779 method_60646() { return tickCounter; }

    // Attacks the entity in the crosshair.
    public boolean method_1536() {
        // Casts three blocks from the eyes itself, where Minecraft attacks its already computed
        // crosshair target.
        if (!(class_1675.method_49998(field_1724, e -> true, 3.0) instanceof class_3966 hit)) return false;
        field_1724.source.attack(hit.method_17782());
        return true;
    }

    public void method_1583() { field_1724.source.useItem(); }

    public void method_1508() {
        for (int i = 0; i < 9; i++) while (field_1690.field_1852[i].method_1436()) field_1724.method_31548().field_7545 = i;
        while (field_1690.field_1822.method_1436()) method_1507(new class_437());
        while (field_1690.field_1886.method_1436()) method_1536();
        while (field_1690.field_1904.method_1436()) method_1583();
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (field_1724 != null) {
            method_1508();
            field_1724.field_3913.method_3129(false, 0);
            field_1729.method_1606(0);
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(this));
    }

    // Draws the HUD and asks each entity for its outline.
    public class_332 render() {
        class_332 frame = new class_332(window);
        HudRenderCallback.EVENT.listeners.forEach(l -> l.onHudRender(frame, tickCounter));
        for (class_1297 e : field_1687.entities) {
            int instinct = WatheClient.getInstinctHighlight(e);
            if (instinct != -1 || e.method_5851()) frame.outlines.put(e, instinct != -1 ? instinct : e.method_22861());
        }
        return frame;
    }
}
