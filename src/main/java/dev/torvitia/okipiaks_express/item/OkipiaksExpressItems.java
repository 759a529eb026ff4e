/*
 * Registers one item, grave_shovel, used by holding and then releasing it against another player
 * within a reach of 3.0, with the hit handed to GravediggerHandler. Starting use (method_7836)
 * checks the method_7357 tracker and plays a sound. Releasing (method_7840) works out how long the
 * item was held, ray-casts for a target and, after a hit, starts the 200-tick wait that the next
 * start checks. The item is built and registered while the class initialises, so calling init() is
 * enough to make that happen.
 */
package dev.torvitia.okipiaks_express.item;

import dev.torvitia.okipiaks_express.OkipiaksExpress;
import dev.torvitia.okipiaks_express.registry.handler.GravediggerHandler;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3966;
import net.minecraft.class_7923;

public class OkipiaksExpressItems {

    public static final class_1792 GRAVE_SHOVEL = register(
            "grave_shovel",
            new class_1792(new class_1792.class_1793().method_7889(1).method_7895(2)) {
                @Override
                public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
                    class_1799 stack = user.method_5998(hand);
                    // Users without the field_7477 flag are turned away while method_7904 still
                    // reports a wait for this item; the stack comes back through method_22431 and
                    // no sound plays.
                    if (!user.method_31549().field_7477 && user.method_7357().method_7904(this)) {
                        return class_1271.method_22431(stack);
                    }
                    user.method_6019(hand);
                    // The sound plays at the user's own position with a null first argument,
                    // volume 1.0 and pitch 0.5.
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                            class_3414.method_47908(class_2960.method_60655("wathe", "item.knife.prepare")), class_3419.field_15248, 1.0f, 0.5f);
                    return class_1271.method_22428(stack);
                }

                @Override
                public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
                    // Nothing below runs when field_9236 is set, and only a class_3222 user gets
                    // past the next check.
                    if (world.field_9236)
                        return;

                    if (user instanceof class_3222 serverPlayer) {
                        // method_7881 always returns 72000, so a release after 12 ticks arrives
                        // with remainingUseTicks 71988 and gives usedTicks 12; anything under 10
                        // is ignored and starts no wait.
                        int usedTicks = this.method_7881(stack, user) - remainingUseTicks;
                        if (usedTicks < 10) return;

                        // Only class_1657 entities with method_7325 false and field_7477 unset
                        // count as targets for the ray cast.
                        class_239 hitResult = class_1675.method_49998(serverPlayer, entity -> {
                            if (!(entity instanceof class_1657 target))
                                return false;
                            return !target.method_7325() && !target.method_31549().field_7477;
                        }, 3.0);

                        if (hitResult instanceof class_3966 entityHit) {
                            class_1297 entity = entityHit.method_17782();
                            if (entity instanceof class_3222 target) {
                                // A target GravediggerHandler already reports as stunned is not
                                // hit again, and the user is left without a wait.
                                if (GravediggerHandler.isPlayerStunned(target.method_5667())) {
                                    serverPlayer.method_7353(class_2561.method_43471("text.okis_train.already_stunned").method_27692(class_124.field_1061), true);
                                    return;
                                }
                                GravediggerHandler.handleShovelHit(serverPlayer, target, stack);

                                // The wait starts only after a hit has been handed over, so
                                // misses, short holds and stunned targets leave the item ready at
                                // once.
                                if (!serverPlayer.method_31549().field_7477) {
                                    serverPlayer.method_7357().method_7906(this, 200);
                                }
                            }
                        }
                    }
                }

                @Override
                public class_1839 method_7853(class_1799 stack) {
                    return class_1839.field_8951;
                }

                @Override
                public int method_7881(class_1799 stack, class_1309 user) {
                    // This is the upper bound of one hold; method_7840 subtracts the remaining
                    // count from it to get elapsed ticks.
                    return 72000;
                }
            });

    // Helper for registration
    private static class_1792 register(String name, class_1792 item) {
        // The same instance is returned after going into class_7923.field_41178, so the static
        // field and the registry hold one object.
        return class_2378.method_10230(class_7923.field_41178, OkipiaksExpress.id(name), item);
    }

    public static void init() {

    }
}
