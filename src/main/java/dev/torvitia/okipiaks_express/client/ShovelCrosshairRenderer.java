/*
 * Draws a knife-style crosshair indicator from the wathe HUD sprites while the player holds the
 * grave shovel in first person. Drawing is translated to the screen centre, so every sprite offset
 * is relative to that centre. While the shovel is in use, a bar fills over ten ticks. Otherwise an
 * attack icon shows only when the hit test, with range 3.0 and a filter that accepts only
 * class_1657 entities, returns an entity hit.
 */
package dev.torvitia.okipiaks_express.client;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.torvitia.okipiaks_express.item.OkipiaksExpressItems;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3966;

public class ShovelCrosshairRenderer {
    private static final class_2960 KNIFE_ATTACK = class_2960.method_60655("wathe", "hud/knife_attack");
    private static final class_2960 KNIFE_PROGRESS = class_2960.method_60655("wathe", "hud/knife_progress");
    private static final class_2960 KNIFE_BACKGROUND = class_2960.method_60655("wathe", "hud/knife_background");

    public static void register() {
        HudRenderCallback.EVENT.register((guiGraphics, tickCounter) -> {
            class_310 client = class_310.method_1551();

            // Only draw in first person
            if (client.field_1724 == null || !client.field_1690.method_31044().method_31034()) return;

            class_1799 stack = client.field_1724.method_6047();
            if (!stack.method_31574(OkipiaksExpressItems.GRAVE_SHOVEL)) return;

            int x = guiGraphics.method_51421() / 2;
            int y = guiGraphics.method_51443() / 2;

            // The pose pushed here is popped at the end of the callback, so the centre translation
            // does not carry into later HUD drawing.
            guiGraphics.method_51448().method_22903();
            guiGraphics.method_51448().method_46416(x, y, 0.0f);
            RenderSystem.defaultBlendFunc();

            if (client.field_1724.method_6115() && client.field_1724.method_6030() == stack) {
                // Elapsed use ticks are the maximum use time minus the time left. For example, 4
                // elapsed ticks give progress 0.4 and a 4-pixel-wide fill of the 10-pixel bar;
                // from tick 10 on, the fill is capped at full width.
                int usedTime = stack.method_7935(client.field_1724) - client.field_1724.method_6014();
                float progress = Math.min(1.0f, usedTime / 10.0f);

                guiGraphics.method_52706(KNIFE_BACKGROUND, -5, 5, 10, 7);
                guiGraphics.method_52708(KNIFE_PROGRESS, 10, 7, 0, 0, -5, 5, (int)(progress * 10.0f), 7);
            } else {
                class_239 hitResult = class_1675.method_49998(
                        client.field_1724,
                        (entity) -> entity instanceof class_1657,
                        3.0
                );

                if (hitResult instanceof class_3966) {
                    guiGraphics.method_52706(KNIFE_ATTACK, -5, 5, 10, 7);
                }
            }
            guiGraphics.method_51448().method_22909();
        });
    }
}
