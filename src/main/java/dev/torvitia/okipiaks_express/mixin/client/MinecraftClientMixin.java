/*
 * Blocks the local player's actions on the client while its field_23719 attribute carries
 * FREEZE_RL. method_1536 returns false, method_1583 is cancelled, and method_1508 drains pending
 * key presses before it is cancelled. isStunned is the shared test, and it returns false whenever
 * no player is loaded.
 */
package dev.torvitia.okipiaks_express.mixin.client;

import dev.torvitia.okipiaks_express.registry.handler.GravediggerHandler;

import net.minecraft.class_1324;
import net.minecraft.class_310;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public class MinecraftClientMixin {

    @Inject(method = "method_1536()Z", at = @At("HEAD"), cancellable = true)
    private void onStartAttack(CallbackInfoReturnable<Boolean> cir) {
        if (isStunned()) {
            // Returning a value at the head skips the original body entirely, so none of its
            // effects happen for this call.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_1583()V", at = @At("HEAD"), cancellable = true)
    private void onStartUseItem(CallbackInfo ci) {
        if (isStunned()) {
            ci.cancel();
        }
    }

    @Inject(method = "method_1508()V", at = @At("HEAD"), cancellable = true)
    private void onHandleKeybinds(CallbackInfo ci) {
        if (isStunned()) {
            class_310 client = (class_310) (Object) this;

            // Consume all hotbar key presses
            for (int i = 0; i < 9; i++) {
                // Each loop calls method_1436 until it returns false, so presses on that binding
                // are used up here and are not left for a later call of method_1508.
                while (client.field_1690.field_1852[i].method_1436()) {}
            }
            // Consume the remaining action key presses
            while (client.field_1690.field_1822.method_1436()) {}
            while (client.field_1690.field_1869.method_1436()) {}
            while (client.field_1690.field_1831.method_1436()) {}
            while (client.field_1690.field_1890.method_1436()) {}
            while (client.field_1690.field_1845.method_1436()) {}

            // Cancel the rest of the keybind handling
            ci.cancel();
        }
    }

    private boolean isStunned() {
        class_310 client = (class_310) (Object) this;
        // Before a player exists there is nothing to check, so all three hooks let the original
        // code run.
        if (client.field_1724 != null) {
            class_1324 speedAttribute = client.field_1724.method_5996(class_5134.field_23719);
            return speedAttribute != null && speedAttribute.method_6196(GravediggerHandler.FREEZE_RL);
        }
        return false;
    }
}
