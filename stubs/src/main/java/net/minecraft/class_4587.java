// Stand-in for Minecraft's MatrixStack: a translation and a scale.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    final Deque<float[]> stack = new ArrayDeque<>();

    { stack.push(new float[] {0, 0, 1}); }

    public void method_22903() { stack.push(stack.peek().clone()); }
    public void method_22909() { stack.pop(); }

    public void method_46416(float x, float y, float z) {
        float[] m = stack.peek();
        m[0] += m[2] * x;
        m[1] += m[2] * y;
    }

    /**
     * Scales by x alone; Minecraft scales each axis separately.
     */
    public void method_22905(float x, float y, float z) { stack.peek()[2] *= x; }

    String at(float x, float y) { float[] m = stack.peek(); return (int) (m[0] + m[2] * x) + "," + (int) (m[1] + m[2] * y); }
}
