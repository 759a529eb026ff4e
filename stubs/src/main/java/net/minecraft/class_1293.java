// Stand-in for Minecraft's StatusEffectInstance: an effect and its ticks left.
package net.minecraft;

public class class_1293 {
    final class_1291 type;
    int duration;

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible) { this.type = type; this.duration = duration; }
    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible, boolean icon) { this(type, duration, amplifier, ambient, visible); }

    public int method_5584() { return duration; }
}
