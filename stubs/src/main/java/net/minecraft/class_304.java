// Stand-in for Minecraft's KeyBinding: held or not, and presses not yet handled.
package net.minecraft;

public class class_304 {
    boolean held;
    int presses;

    public void press() { held = true; presses++; }
    public void release() { held = false; }
    public boolean method_1434() { return held; }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
