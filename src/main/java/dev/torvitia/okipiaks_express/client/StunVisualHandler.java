/*
 * Shows the unconscious overlay and keeps screens shut for a stunned client. A payload sets
 * clientTicksLeft, and the client tick counts it down. The HUD callback draws while that counter
 * is positive or while the player's attribute carries the local FREEZE_RL modifier. The payload
 * handler hands its update to the client thread through execute, so the counter is only touched
 * there.
 */
package dev.torvitia.okipiaks_express.client;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.torvitia.okipiaks_express.OkipiaksExpress;
import dev.torvitia.okipiaks_express.registry.handler.GravediggerHandler;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1324;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5134;

public class StunVisualHandler {
    /**
     * This is the identifier of the modifier the HUD checks, formed here from MOD_ID and
     * stun_freeze.
     */
    private static final class_2960 FREEZE_RL = class_2960.method_60655(OkipiaksExpress.MOD_ID, "stun_freeze");
    /**
     * Holds the remaining stun ticks as last received; a new payload overwrites this value rather
     * than adding to it.
     */
    private static int clientTicksLeft = 0;

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(GravediggerHandler.StunPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                clientTicksLeft = payload.ticks();
            });
        });

        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            if (client.field_1724 != null) {
                // While method_1493 reports true, both the countdown and the screen closing halt.
                if (!client.method_1493()) {
                    if (clientTicksLeft > 0) {
                        // Keep screens closed while stunned
                        if (client.field_1755 != null) {
                            // Closes any open screen on both the player and the client each tick,
                            // so a screen opened during the stun is shut on the next tick.
                            client.field_1724.method_7346();
                            client.method_1507(null);
                        }
                        clientTicksLeft--;
                    }
                }
            }
        });

        HudRenderCallback.EVENT.register((guiGraphics, deltaTracker) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;

            class_1324 instance = client.field_1724.method_5996(class_5134.field_23719);
            boolean hasAttribute = (instance != null && instance.method_6196(FREEZE_RL));

            if (hasAttribute || clientTicksLeft > 0) {
                // A player for whom method_7337 or method_7325 holds gets no overlay, even while
                // stunned.
                if (client.field_1724.method_7337() || client.field_1724.method_7325()) {
                    return;
                }

                int screenWidth = client.method_22683().method_4486();
                int screenHeight = client.method_22683().method_4502();

                RenderSystem.disableDepthTest();
                guiGraphics.method_51448().method_22903();
                // Lifting z to 2000 with depth testing off puts the overlay above other HUD
                // elements. The fill overshoots the screen by 500 on every side, so no edge is
                // left uncovered.
                guiGraphics.method_51448().method_46416(0.0f, 0.0f, 2000.0f);

                guiGraphics.method_25294(-500, -500, screenWidth + 500, screenHeight + 500, 0xFF000000);

                // This inner push holds only the 2.5 scale, and it is popped before the
                // description so that text draws at normal size.
                guiGraphics.method_51448().method_22903();

                float scale = 2.5f;
                guiGraphics.method_51448().method_22905(scale, scale, scale);

                class_2561 mainText = class_2561.method_43471("text.okipiaks_express.unconscious");
                // Coordinates are divided by the scale so the title is placed around the centre
                // after scaling. For example, on a 400x300 screen it draws at (80, 45) in scaled
                // units, which is (200, 112.5) on screen, 37.5 pixels above centre.
                guiGraphics.method_27534(
                        client.field_1772,
                        mainText,
                        (int)((screenWidth/2) / scale),
                        (int)((screenHeight/2) / scale  - 15),
                        0xFFFFFF
                );

                guiGraphics.method_51448().method_22909();

                class_2561 descText = class_2561.method_43471("text.okipiaks_express.unconscious_desc");
                guiGraphics.method_27534(
                        client.field_1772,
                        descText,
                        (screenWidth / 2),
                        (screenHeight / 2 + 25),
                        0x888888
                );

                float tickDelta = deltaTracker.method_60636();
                // Subtracting the partial tick smooths the timer between ticks; for example, 50
                // ticks left with delta 0 shows 2.5s. When only the attribute keeps the overlay
                // up, the timer reads 0.0s.
                float exactTicks = clientTicksLeft > 0 ? clientTicksLeft - tickDelta : 0;
                if (exactTicks < 0) exactTicks = 0;

                float rawSeconds = exactTicks / 20.0f;

                String showSeconds = String.format("%.1fs", rawSeconds);

                class_2561 timerText = class_2561.method_43469("text.okipiaks_express.unconscious_timer", showSeconds);

                guiGraphics.method_27534(
                        client.field_1772,
                        timerText,
                        (screenWidth / 2),
                        (screenHeight / 2 + 40),
                        0xAAAAAA
                );

                // Pops the outer z translation and restores depth testing so later HUD drawing is
                // unaffected.
                guiGraphics.method_51448().method_22909();
                RenderSystem.enableDepthTest();
            }
        });
    }
}
