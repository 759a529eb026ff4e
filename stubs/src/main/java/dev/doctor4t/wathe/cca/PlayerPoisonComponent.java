// Stand-in for Wathe's PlayerPoisonComponent: poison ticks and the poisoner.
package dev.doctor4t.wathe.cca;

import java.util.UUID;

import net.minecraft.class_2960;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;

public class PlayerPoisonComponent {
    public static final ComponentKey<PlayerPoisonComponent> KEY = ComponentRegistry.getOrCreate(class_2960.method_60655("wathe", "poison"), PlayerPoisonComponent.class).factory(player -> new PlayerPoisonComponent());
    public int poisonTicks;
    public UUID poisoner;

    public void setPoisonTicks(int ticks, UUID poisoner) { poisonTicks = ticks; this.poisoner = poisoner; }
    /**
     * Does nothing here; in Wathe, sync sends the component to clients.
     */
    public void sync() {}
}
