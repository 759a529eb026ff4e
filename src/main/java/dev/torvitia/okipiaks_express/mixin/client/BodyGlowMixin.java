/*
 * On the client, changes two entity queries for PlayerBodyEntity instances when the local player
 * has the GRAVEDIGGER role. method_5851 is forced true within range and false beyond it, and
 * method_22861 is forced to the colour of class_124.field_1080. Both run at the head and cancel
 * the original only when they set a value, so other entities and other roles keep the original
 * result.
 */
package dev.torvitia.okipiaks_express.mixin.client;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.entity.PlayerBodyEntity;
import dev.torvitia.okipiaks_express.registry.RoleList;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class BodyGlowMixin {
    @Inject(method = "method_5851()Z", at = @At("HEAD"), cancellable = true)
    private void okis_train$makeBodiesGlow(CallbackInfoReturnable<Boolean> cir) {
        class_1297 entity = (class_1297)(Object)this;
        class_310 client = class_310.method_1551();

        // With no player or world loaded, or while the player reports method_7325 or method_7337,
        // the original check stays in charge.
        if (client.field_1724 == null || client.field_1687 == null) return;
        if (client.field_1724.method_7325() || client.field_1724.method_7337()) return;

        if (entity instanceof PlayerBodyEntity body) {
            GameWorldComponent gameWorld = GameWorldComponent.KEY.get(client.field_1687);

            if (gameWorld.isRole(client.field_1724, RoleList.GRAVEDIGGER)) {
                // At or below 25.0 from method_5858 the result is true; above it the result is
                // false, which also overrides any glow the original method would have given.
                if (client.field_1724.method_5858(body) <= 25.0) {
                    cir.setReturnValue(true);
                } else {
                    cir.setReturnValue(false);
                }
            }
        }
    }

    @Inject(method = "method_22861()I", at = @At("HEAD"), cancellable = true)
    private void okis_train$changeBodyGlowColor(CallbackInfoReturnable<Integer> cir) {
        class_1297 entity = (class_1297)(Object)this;
        if (entity instanceof PlayerBodyEntity) {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;
            GameWorldComponent gameWorld = GameWorldComponent.KEY.get(client.field_1687);

            // The colour is replaced for every body, whatever its distance; distance only decides
            // whether it glows.
            if (gameWorld.isRole(client.field_1724, RoleList.GRAVEDIGGER)) {
                cir.setReturnValue(class_124.field_1080.method_532());
            }
        }
    }
}
