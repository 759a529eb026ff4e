/*
 * Runs at the tail of class_743.method_3129 and, while the local player has FREEZE_RL on
 * field_23719, overwrites the values that method just produced: both float fields go to 0 and all
 * six boolean fields to false. Running at TAIL rather than HEAD matters, because the original body
 * would otherwise set those fields again after the reset.
 */
package dev.torvitia.okipiaks_express.mixin.client;

import dev.torvitia.okipiaks_express.registry.handler.GravediggerHandler;

import net.minecraft.class_1324;
import net.minecraft.class_310;
import net.minecraft.class_5134;
import net.minecraft.class_743;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_743.class)
public class StunInputMixin {

    @Inject(method = "method_3129(ZF)V", at = @At("TAIL"))
    private void onTick(boolean slowDown, float slowDownFactor, CallbackInfo ci) {
        // The player is read through class_310.method_1551(), so the check is about the client's
        // own player and not about the input object.
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            class_1324 speedAttribute = client.field_1724.method_5996(class_5134.field_23719);
            if (speedAttribute != null && speedAttribute.method_6196(GravediggerHandler.FREEZE_RL)) {
                class_743 input = (class_743) (Object) this;
                input.field_3905 = 0.0f;
                input.field_3907 = 0.0f;
                input.field_3910 = false;
                input.field_3909 = false;
                input.field_3908 = false;
                input.field_3906 = false;
                input.field_3904 = false;
                input.field_3903 = false;
            }
        }
    }
}
