// Stand-in for Minecraft's SoundEvents, named by their fields.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14833 = of("field_14833"), field_15075 = of("field_15075"), field_15197 = of("field_15197");

    static class_3414 of(String name) { return class_3414.method_47908(class_2960.method_60655("minecraft", name)); }
}
