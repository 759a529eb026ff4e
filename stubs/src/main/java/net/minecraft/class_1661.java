// Stand-in for Minecraft's PlayerInventory: 36 slots and the selected hotbar slot.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1657 field_7546;
    final class_1799[] slots = new class_1799[36];
    public int field_7545;

    public class_1661(class_1657 player) { field_7546 = player; Arrays.fill(slots, class_1799.field_8037); }

    /**
     * Gives 36; Minecraft's inventory also counts four armour slots and the offhand.
     */
    public int method_5439() { return slots.length; }
    public class_1799 method_5438(int slot) { return slots[slot]; }
    public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; }
    public class_1799 method_7391() { return slots[field_7545]; }
    public void method_7373(double scroll) { field_7545 = Math.floorMod(field_7545 - (int) Math.signum(scroll), 9); }

    public void method_7365(int slot) {
        class_1799 picked = slots[slot];
        slots[slot] = slots[field_7545];
        slots[field_7545] = picked;
    }

    // Tops up stacks of the same item, then fills the first empty slot.
    public boolean method_7394(class_1799 stack) {
        for (class_1799 s : slots) {
            if (stack.method_7960()) return true;
            // Matches on the item alone; Minecraft also requires equal components before merging.
            if (s.method_31574(stack.method_7909())) {
                int moved = Math.min(stack.count, s.method_7909().maxCount - s.count);
                s.count += moved;
                stack.count -= moved;
            }
        }
        if (stack.method_7960()) return true;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].method_7960()) {
                slots[i] = stack.method_7972();
                stack.count = 0;
                return true;
            }
        }
        return false;
    }
}
