// Stand-in for Wathe's PlayerMoodComponent: the player's tasks, and the tick that removes the fulfilled ones.
package dev.doctor4t.wathe.cca;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2960;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;

public class PlayerMoodComponent {
    public static final ComponentKey<PlayerMoodComponent> KEY = ComponentRegistry.getOrCreate(class_2960.method_60655("wathe", "mood"), PlayerMoodComponent.class).factory(player -> new PlayerMoodComponent((class_1657) player));
    private final class_1657 player;
    public final List<TrainTask> tasks = new ArrayList<>();

    public PlayerMoodComponent(class_1657 player) { this.player = player; }

    public enum Task { SLEEP, OUTSIDE, EAT, DRINK }

    public interface TrainTask {
        Task getType();
        boolean isFulfilled(class_1657 player);
    }

    /**
     * Only drops tasks fulfilled while a game runs; Wathe's tick also keeps the player's mood,
     * which this stub has no field for.
     */
    public void serverTick() {
        GameWorldComponent gameWorld = GameWorldComponent.KEY.get(player.method_37908());
        boolean sync = false;
        ArrayList<Task> removals = new ArrayList<>();
        for (Iterator<TrainTask> iterator = tasks.iterator(); iterator.hasNext(); ) {
            TrainTask task = iterator.next();
            if (gameWorld.isRunning() && task.isFulfilled(player)) {
                removals.add(task.getType());
                sync = true;
            }
        }
        if (sync) tasks.removeIf(t -> removals.contains(t.getType()));
    }
}
