// Stand-in for Minecraft's KeyboardInput: movement from the held keys.
package net.minecraft;

/**
 * Unlike the game's KeyboardInput, this class extends no Input base class, so the movement and key
 * fields are declared here.
 */
public class class_743 {
    public float field_3905, field_3907;
    public boolean field_3910, field_3909, field_3908, field_3906, field_3904, field_3903;
    final class_315 options;

    public class_743(class_315 options) { this.options = options; }

    public void method_3129(boolean slowDown, float slowDownFactor) {
        field_3910 = options.field_1894.method_1434();
        field_3909 = options.field_1881.method_1434();
        field_3908 = options.field_1913.method_1434();
        field_3906 = options.field_1849.method_1434();
        field_3904 = options.field_1903.method_1434();
        field_3903 = options.field_1832.method_1434();
        field_3905 = (field_3910 ? 1 : 0) - (field_3909 ? 1 : 0);
        field_3907 = (field_3908 ? 1 : 0) - (field_3906 ? 1 : 0);
        if (slowDown) { field_3905 *= slowDownFactor; field_3907 *= slowDownFactor; }
    }
}
