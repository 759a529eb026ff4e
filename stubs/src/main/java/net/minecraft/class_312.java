// Stand-in for Minecraft's Mouse: movement turns the player, scrolling moves the hotbar.
package net.minecraft;

public class class_312 {
    private final class_310 field_1779;
    double dx, dy;

    public class_312(class_310 client) { field_1779 = client; }

    public void move(double x, double y) { dx += x; dy += y; }
    public void scroll(double amount) { field_1779.field_1724.method_31548().method_7373(amount); }

    public void method_1606(double timeDelta) {
        field_1779.field_1724.method_5872(dx, dy);
        dx = dy = 0;
    }
}
