// Stand-in for Wathe's AllowPlayerDeath event.
package dev.doctor4t.wathe.api.event;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

public interface AllowPlayerDeath {
    Event<AllowPlayerDeath> EVENT = new Event<>();

    boolean allowDeath(class_1657 victim, class_1657 killer, class_2960 deathReason);
}
