// Stand-in for Minecraft's Entity: position, look, a 0.6 by 1.8 box, velocity, pose and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    public Map<Object, Object> components = new HashMap<>();
    public UUID uuid = UUID.randomUUID();
    protected final class_1937 world;
    protected double x, y, z;
    protected float yaw, pitch;
    class_243 velocity = new class_243(0, 0, 0);
    class_4050 pose = class_4050.field_18076;
    final class_5819 random = new class_5819();

    public class_1297(class_1937 world) { this.world = world; }

    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world.server; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public float method_5791() { return method_36454(); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
    public void method_5859(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); }
    public void method_5872(double dx, double dy) { yaw += (float) dx * 0.15f; pitch = Math.max(-90, Math.min(90, pitch + (float) dy * 0.15f)); }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public class_243 method_18798() { return velocity; }
    public void method_18380(class_4050 pose) { this.pose = pose; }
    public class_4050 method_18376() { return pose; }
    /**
     * Eye height is fixed at 1.62; Minecraft's depends on entity type and pose.
     */
    public class_243 method_33571() { return new class_243(method_23317(), method_23318() + 1.62, method_23321()); }

    /**
     * tickDelta is ignored; Minecraft interpolates the rotation with it.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(method_36455()), w = Math.toRadians(-method_36454());
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    /**
     * The box stays 0.6 by 1.8 in every pose; Minecraft sizes it from the entity's dimensions.
     */
    public class_238 method_5829() { return new class_238(method_23317() - 0.3, method_23318(), method_23321() - 0.3, method_23317() + 0.3, method_23318() + 1.8, method_23321() + 0.3); }
    public double method_5858(class_1297 other) { return new class_243(method_23317(), method_23318(), method_23321()).method_1025(new class_243(other.method_23317(), other.method_23318(), other.method_23321())); }
    public boolean method_5767() { return false; }
    public boolean method_5851() { return false; }
    public int method_22861() { return 0xFFFFFF; }
    public class_5819 method_59922() { return random; }
}
