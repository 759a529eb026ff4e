// Stand-in for Minecraft's GameOptions: the key bindings and the perspective.
package net.minecraft;

public class class_315 {
    public final class_304[] field_1852 = {new class_304(), new class_304(), new class_304(), new class_304(), new class_304(), new class_304(), new class_304(), new class_304(), new class_304()};
    public final class_304 field_1894 = new class_304(), field_1881 = new class_304(), field_1913 = new class_304(), field_1849 = new class_304(),
            field_1903 = new class_304(), field_1832 = new class_304(), field_1822 = new class_304(), field_1869 = new class_304(),
            field_1831 = new class_304(), field_1890 = new class_304(), field_1845 = new class_304(), field_1886 = new class_304(), field_1904 = new class_304();
    /**
     * Public and set directly here; Minecraft keeps it private behind a getter and setter.
     */
    public class_5498 perspective = class_5498.field_26664;

    public class_5498 method_31044() { return perspective; }
}
