// Stand-in for Cardinal Components' WorldComponentFactoryRegistry: sets a key's world factory.
package org.ladysnake.cca.api.v3.world;

import java.util.function.Function;

import net.minecraft.class_1937;

import org.ladysnake.cca.api.v3.component.ComponentKey;

public class WorldComponentFactoryRegistry {
    public <C> void register(ComponentKey<C> key, Function<class_1937, ? extends C> factory) { key.factory(world -> factory.apply((class_1937) world)); }
}
