// Stand-in for Minecraft's ServerWorld: records the particles spawned in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final List<class_2394> particles = new ArrayList<>();

    public class_3218(MinecraftServer server) { super(false, new ArrayList<>(), new HashMap<>()); this.server = server; }

    /**
     * Returns count, not Minecraft's number of players sent the particles.
     */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.add(particle); return count; }
}
