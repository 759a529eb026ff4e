/*
 * Hooks every ArrayList.add call inside PlayerMoodComponent.serverTick. When the owning player can
 * use killer features, it pays 5 to the shop balance of every online player who also can, and
 * sends each of them the fake_task_reward text. The captured locals must match serverTick's locals
 * in order and type; under CAPTURE_FAILSOFT a mismatch skips the injection instead of failing.
 */
package dev.torvitia.okipiaks_express.mixin;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerMoodComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(value = PlayerMoodComponent.class, remap = false)
public abstract class TaskRewardMixin {

    @Shadow @Final private class_1657 player;

    @Inject(
            method = "serverTick()V",
            at = @At(value = "INVOKE", target = "Ljava/util/ArrayList;add(Ljava/lang/Object;)Z"),
            locals = LocalCapture.CAPTURE_FAILSOFT
    )
    private void okis$rewardKillersOnTaskComplete(CallbackInfo ci, 
                                                  GameWorldComponent gameWorld, 
                                                  boolean sync, 
                                                  ArrayList<PlayerMoodComponent.Task> removals, 
                                                  Iterator<PlayerMoodComponent.TrainTask> iterator, 
                                                  PlayerMoodComponent.TrainTask task) {

        // Killer status is checked twice: the owner must qualify to trigger anything, and each
        // recipient is checked again. With three qualifying players online, one add pays each of
        // them 5, the owner included.
        if (this.player instanceof class_3222 serverPlayer && gameWorld.canUseKillerFeatures(serverPlayer)) {
            for (class_3222 p : serverPlayer.field_13995.method_3760().method_14571()) {
                if (gameWorld.canUseKillerFeatures(p)) {
                    PlayerShopComponent.KEY.get(p).addToBalance(5);

                    p.method_7353(
                        class_2561.method_43471("text.okipiaks_express.fake_task_reward")
                            .method_27692(class_124.field_1065),
                        true
                    );
                }
            }
        }
    }
}
