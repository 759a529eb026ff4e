/*
 * Makes class_310.method_1507 callable from other threads. A call that method_18854 rejects is
 * cancelled and passed to client.execute, which later runs it again on that thread with the same
 * screen. okis_train$isRedirecting marks that second call so it is never redirected again.
 */
package dev.torvitia.okipiaks_express.mixin.client;

import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class ThreadSafeScreenMixin {

    // A simple recursion guard, kept per thread so the main thread's redirect lets no other thread through
    @Unique
    private final ThreadLocal<Boolean> okis_train$isRedirecting = ThreadLocal.withInitial(() -> false);

    @Inject(method = "method_1507(Lnet/minecraft/class_437;)V", at = @At("HEAD"), cancellable = true)
    private void okis_train$ensureMainThread(class_437 screen, CallbackInfo ci) {
        class_310 client = (class_310) (Object) this;

        // If we are already on the main thread, let it proceed normally
        if (client.method_18854()) {
            return;
        }

        // Prevent infinite redirection loops
        if (okis_train$isRedirecting.get()) {
            // The flag is only set inside the scheduled task, on the thread that makes the call again,
            // so this branch lets only that call pass straight through.
            return;
        }

        // Cancel the off-thread call and schedule it on the main thread
        ci.cancel();
        client.execute(() -> {
            okis_train$isRedirecting.set(true);
            try {
                client.method_1507(screen);
            } finally {
                // Clearing the flag in finally keeps it from staying set if method_1507 throws.
                okis_train$isRedirecting.set(false);
            }
        });
    }
}
