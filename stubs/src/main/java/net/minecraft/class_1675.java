// Stand-in for Minecraft's ProjectileUtil: entity ray casts.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public class class_1675 {
    // The nearest entity in the box whose own box the segment crosses within the squared distance.
    public static class_3966 method_18075(class_1297 caster, class_243 start, class_243 end, class_238 box, Predicate<class_1297> filter, double maxSquaredDistance) {
        class_3966 nearest = null;
        double best = maxSquaredDistance;
        for (class_1297 e : caster.method_37908().entities) {
            if (e.method_5667().equals(caster.method_5667()) || !filter.test(e) || !e.method_5829().method_994(box)) continue;
            Optional<class_243> hit = e.method_5829().method_992(start, end);
            if (hit.isPresent() && start.method_1025(hit.get()) < best) {
                best = start.method_1025(hit.get());
                nearest = new class_3966(e);
            }
        }
        return nearest;
    }

    // From the eyes along the look, up to the range.
    public static class_239 method_49998(class_1297 caster, Predicate<class_1297> filter, double range) {
        class_243 reach = caster.method_5828(1).method_1021(range);
        return method_18075(caster, caster.method_33571(), caster.method_33571().method_1019(reach), caster.method_5829().method_18804(reach).method_1014(1), filter, range * range);
    }
}
