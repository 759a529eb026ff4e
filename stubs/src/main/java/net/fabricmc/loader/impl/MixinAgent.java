// Stand-in for Fabric Loader's Mixin bootstrap (Knot): a Java agent that applies the mods' mixins as classes load.
package net.fabricmc.loader.impl;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.regex.Pattern;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinAgent {
    public static final List<String> transformed = Collections.synchronizedList(new ArrayList<>());
    private static final ThreadLocal<Boolean> INSIDE = new ThreadLocal<>();
    private static final Pattern SKIP = Pattern.compile("(java|jdk|sun|org/spongepowered|org/objectweb|com/google)/.*");

    public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
        MixinBootstrap.init();
        // Always CLIENT here; Fabric Loader sets the side from the environment it was launched in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        FabricLoader.getInstance().mixinConfigs.forEach(Mixins::addConfiguration);
        Method goTo = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        goTo.setAccessible(true);
        goTo.invoke(null, MixinEnvironment.Phase.INIT);
        goTo.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain pd, byte[] b) {
                if (loader == null || INSIDE.get() != null || SKIP.matcher(name).matches()) return null;
                INSIDE.set(true);
                try {
                    String n = name.replace('/', '.');
                    byte[] r = MixinService.transformer.transformClassBytes(n, n, b);
                    if (Arrays.equals(r, b)) return null;
                    transformed.add(n);
                    return r;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                } finally { INSIDE.remove(); }
            }
        });
    }
}
