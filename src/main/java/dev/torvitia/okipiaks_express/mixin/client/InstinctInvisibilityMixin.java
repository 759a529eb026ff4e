/*
 * At the start of WatheClient.getInstinctHighlight, any class_1657 target for which method_5767 is
 * true gets -1 and the original method is skipped; all other targets fall through to it unchanged.
 */
package dev.torvitia.okipiaks_express.mixin.client;

import dev.doctor4t.wathe.client.WatheClient;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = WatheClient.class, remap = false)
public class InstinctInvisibilityMixin {

    @Inject(method = "getInstinctHighlight(Lnet/minecraft/class_1297;)I", at = @At("HEAD"), cancellable = true)
    private static void okis$hideInvisibleFromInstinct(class_1297 target, CallbackInfoReturnable<Integer> cir) {
        if (target instanceof class_1657 player && player.method_5767()) {
            cir.setReturnValue(-1);
        }
    }
}
