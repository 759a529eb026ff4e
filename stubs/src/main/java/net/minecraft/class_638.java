// Stand-in for Minecraft's ClientWorld: the client's view of the server world, sharing its entities and components.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_3218 world) { super(true, world.entities, world.components); }
}
