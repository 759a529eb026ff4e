/*
 * Cancels two inventory methods, method_7373 and method_7365, at their head while method_6196
 * reports GravediggerHandler.FREEZE_RL on the owner's field_23719 attribute. The other client
 * mixins repeat this same test, so these calls stay blocked exactly as long as that modifier stays
 * on the attribute.
 */
package dev.torvitia.okipiaks_express.mixin.client;

import dev.torvitia.okipiaks_express.registry.handler.GravediggerHandler;

import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1661.class)
public class InventoryMixin {

    @Shadow @Final public class_1657 field_7546;

    @Inject(method = "method_7373(D)V", at = @At("HEAD"), cancellable = true)
    private void onSwapPaint(double direction, CallbackInfo ci) {
        // A null owner or a missing attribute lets the call run as normal rather than cancelling
        // it.
        if (this.field_7546 != null) {
            class_1324 speedAttribute = this.field_7546.method_5996(class_5134.field_23719);
            // The direction is not consulted; every call is cancelled while FREEZE_RL is present.
            if (speedAttribute != null && speedAttribute.method_6196(GravediggerHandler.FREEZE_RL)) {
                ci.cancel();
            }
        }
    }

    @Inject(method = "method_7365(I)V", at = @At("HEAD"), cancellable = true)
    private void onPickSlot(int slot, CallbackInfo ci) {
        if (this.field_7546 != null) {
            class_1324 speedAttribute = this.field_7546.method_5996(class_5134.field_23719);
            // Cancelling at the head keeps the slot argument from ever being applied.
            if (speedAttribute != null && speedAttribute.method_6196(GravediggerHandler.FREEZE_RL)) {
                ci.cancel();
            }
        }
    }
}
