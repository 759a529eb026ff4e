/*
 * Adds lines to the grave shovel's tooltip. When the local player's shovel is cooling down, a red
 * countdown line goes right under the first tooltip line. The translated tooltip text is then
 * appended in grey, one tooltip line per newline-separated part.
 */
package dev.torvitia.okipiaks_express.client;

import dev.torvitia.okipiaks_express.item.OkipiaksExpressItems;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_1074;
import net.minecraft.class_1796;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class OkipiaksExpressTooltipHandler {
    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (stack.method_31574(OkipiaksExpressItems.GRAVE_SHOVEL)) {

                class_1796 cooldowns = class_310.method_1551().field_1724.method_7357();
                if (cooldowns.method_7904(OkipiaksExpressItems.GRAVE_SHOVEL)) {

                    float progress = cooldowns.method_7905(OkipiaksExpressItems.GRAVE_SHOVEL, class_310.method_1551().method_60646().method_60636());
                    int COOLDOWN_TICKS = 200;
                    // Turns the remaining cooldown fraction into ticks against a fixed 200-tick
                    // length: 0.5 gives 100 ticks, shown as 5s, while 0.04 gives 8 ticks, which
                    // whole-second division shows as 0s.
                    int rawTimeLeft = (int)(progress * COOLDOWN_TICKS);

                    if (rawTimeLeft > 0) {
                        int seconds = rawTimeLeft / 20;
                        String s = seconds > 0 ? seconds + "s" : "0s";
                        lines.add(1, class_2561.method_43469("tip.cooldown", s).method_54663(0xC90000));
                    }
                }

                String tooltip = class_1074.method_4662("item.okipiaks_express.grave_shovel.tooltip");
                // The translation may hold several lines, and each becomes its own tooltip line.
                for(String part : tooltip.split("\n")) {
                    lines.add(class_2561.method_43470(part).method_54663(0x808080));
                }
            }
        });
    }
}
