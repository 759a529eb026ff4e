/*
 * Cancels method_1606 at its head whenever the client's field_1724 has FREEZE_RL on its
 * field_23719 attribute, so the whole body is skipped for that call.
 */
package dev.torvitia.okipiaks_express.mixin.client;

import dev.torvitia.okipiaks_express.registry.handler.GravediggerHandler;

import net.minecraft.class_1324;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public class MouseHandlerMixin {

    @Shadow @Final private class_310 field_1779;

    /**
     * The handler leaves out the double parameter of method_1606(D)V, which Mixin allows as long
     * as the CallbackInfo stays.
     */
    @Inject(method = "method_1606(D)V", at = @At("HEAD"), cancellable = true)
    private void onTurnPlayer(CallbackInfo ci) {
        if (this.field_1779.field_1724 != null) {
            class_1324 speedAttribute = this.field_1779.field_1724.method_5996(class_5134.field_23719);
            if (speedAttribute != null && speedAttribute.method_6196(GravediggerHandler.FREEZE_RL)) {
                ci.cancel();
            }
        }
    }
}
