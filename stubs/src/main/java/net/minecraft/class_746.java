// Stand-in for Minecraft's ClientPlayerEntity: the client's view of the local server player, sharing its state.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_3222 source;
    public final class_743 field_3913;

    public class_746(class_310 client, class_638 world, class_3222 source) {
        super(world, source.name);
        this.source = source;
        field_3913 = new class_743(client.field_1690);
        // Unlike the game, which syncs separate client state by packets, this shares the server
        // player's objects, so changes show on both sides at once.
        components = source.components; uuid = source.uuid; attributes = source.attributes; effects = source.effects;
        abilities = source.abilities; inventory = source.inventory; cooldowns = source.cooldowns;
    }

    @Override public double method_23317() { return source.method_23317(); }
    @Override public double method_23318() { return source.method_23318(); }
    @Override public double method_23321() { return source.method_23321(); }
    @Override public float method_36454() { return source.method_36454(); }
    @Override public float method_36455() { return source.method_36455(); }
    @Override public void method_5872(double dx, double dy) { source.method_5872(dx, dy); }
    @Override public boolean method_7325() { return source.method_7325(); }
    @Override public boolean method_7337() { return source.method_7337(); }
    @Override public class_1799 method_6030() { return source.method_6030(); }
    @Override public boolean method_6115() { return source.method_6115(); }
    @Override public int method_6014() { return source.method_6014(); }
}
