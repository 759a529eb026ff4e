// Stand-in for Wathe's PlayerShopComponent: the player's balance.
package dev.doctor4t.wathe.cca;

import net.minecraft.class_2960;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;

public class PlayerShopComponent {
    public static final ComponentKey<PlayerShopComponent> KEY = ComponentRegistry.getOrCreate(class_2960.method_60655("wathe", "shop"), PlayerShopComponent.class).factory(player -> new PlayerShopComponent());
    public int balance;

    public void addToBalance(int amount) { balance += amount; }
}
