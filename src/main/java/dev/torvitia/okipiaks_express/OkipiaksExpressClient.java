/*
 * Client entry point that hooks up the grave shovel tooltip, the stun overlay and countdown, stun
 * input blocking and the shovel crosshair; each handler only registers event listeners here.
 */
package dev.torvitia.okipiaks_express;

import dev.torvitia.okipiaks_express.client.OkipiaksExpressTooltipHandler;
import dev.torvitia.okipiaks_express.client.ShovelCrosshairRenderer;
import dev.torvitia.okipiaks_express.client.StunInputHandler;
import dev.torvitia.okipiaks_express.client.StunVisualHandler;

import net.fabricmc.api.ClientModInitializer;

public class OkipiaksExpressClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        OkipiaksExpressTooltipHandler.register();
        StunVisualHandler.register();
        StunInputHandler.register();
        ShovelCrosshairRenderer.register();
    }
}
