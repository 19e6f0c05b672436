/*
 * Each frame, the handler at the start of hotbar drawing feeds HUDStateManager the screen and
 * inventory state and the player's stats. It then either cancels the drawing when the alpha is
 * zero or tints it with that alpha, and the end handler resets the tint to opaque.
 */
package com.example.mixin;

import com.example.HUDStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_490;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hides and fades the hotbar. The method string must match class_329's hotbar drawing.
 */
@Mixin(class_329.class)
public class InGameHudMixin {
    @Inject(method = "renderHotbar", at = @At("HEAD"), cancellable = true)
    private void onRenderHotbarHead(float tickDelta, class_332 context, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        // Without a player, nothing is updated and the colour is left as it is.
        if (player == null) return;

        // 每帧更新HUD状态
        HUDStateManager.update(client.field_1755 instanceof class_490, player.method_31548().field_7545);
        HUDStateManager.checkPlayerStats(player);

        // 完全透明时不绘制快捷栏
        float alpha = HUDStateManager.getHudAlpha();
        if (alpha <= 0) {
            // Cancelling here also skips the end handler, so the colour is left untouched.
            ci.cancel();
        } else {
            RenderSystem.setShaderColor(1, 1, 1, alpha);
        }
    }

    @Inject(method = "renderHotbar", at = @At("TAIL"))
    private void onRenderHotbarTail(float tickDelta, class_332 context, CallbackInfo ci) {
        // 恢复颜色
        RenderSystem.setShaderColor(1, 1, 1, 1);
    }
}
