// Stand-in for Minecraft's DrawContext: records what is drawn, at screen coordinates, and the entity outlines.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    public final Map<class_1297, Integer> outlines = new HashMap<>();
    final class_1041 window;
    final class_4587 matrices = new class_4587();

    public class_332(class_1041 window) { this.window = window; }

    public int method_51421() { return window.method_4486(); }
    public int method_51443() { return window.method_4502(); }
    public class_4587 method_51448() { return matrices; }
    public void method_25294(int x1, int y1, int x2, int y2, int color) { drawn.add("fill " + matrices.at(x1, y1) + " " + matrices.at(x2, y2) + " " + Integer.toHexString(color)); }
    public void method_52706(class_2960 sprite, int x, int y, int width, int height) { drawn.add(sprite + " " + matrices.at(x, y) + " " + width + "x" + height); }
    /**
     * The texture size and u, v are dropped, so part of a sprite is recorded like the whole
     * sprite.
     */
    public void method_52708(class_2960 sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height) { method_52706(sprite, x, y, width, height); }
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) { drawn.add("text " + text.getString() + " " + matrices.at(centerX, y)); }
}
