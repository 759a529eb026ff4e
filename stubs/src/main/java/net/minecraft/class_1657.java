// Stand-in for Minecraft's PlayerEntity: name, game mode, abilities, inventory, cooldowns, messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final String name;
    public class_1934 gameMode = class_1934.field_9215;
    public class_1656 abilities = new class_1656();
    public class_1661 inventory = new class_1661(this);
    public class_1796 cooldowns = new class_1796();
    public final List<class_2561> messages = new ArrayList<>(), actionBar = new ArrayList<>();

    public class_1657(class_1937 world, String name) { super(world); this.name = name; }

    public String method_5820() { return name; }
    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }
    public class_1796 method_7357() { return cooldowns; }
    public boolean method_7325() { return gameMode == class_1934.field_9216; }
    public boolean method_7337() { return gameMode == class_1934.field_9220; }
    public void method_7336(class_1934 mode) { gameMode = mode; abilities.field_7477 = mode == class_1934.field_9220; }
    public void method_7353(class_2561 message, boolean overlay) { (overlay ? actionBar : messages).add(message); }
    /**
     * Empty here; in Minecraft it closes the player's open screen handler.
     */
    public void method_7346() {}
    @Override public class_1799 method_6047() { return inventory.method_7391(); }
    /**
     * The offhand always gives empty here; in Minecraft it holds its own stack.
     */
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : class_1799.field_8037; }
    public void method_6019(class_1268 hand) { activeItem = method_5998(hand); useLeft = activeItem.method_7935(this); }
    @Override public void tick() { super.tick(); cooldowns.tick(); }
}
