/*
 * Hooks the end of EntityRenderer.createRenderState and passes the entity and the finished render
 * state to PlayerPingClient.applyPingToState. The state object itself is handed over, not a copy,
 * so whatever is set on it is what the caller of createRenderState receives.
 */
package com.dorbetro.playerping.mixin;

import com.dorbetro.playerping.client.PlayerPingClient;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityRenderer.class)
public class EntityRendererMixin {
    // At RETURN, once the game has set the name tag and score.
    @Inject(method = "createRenderState", at = @At("RETURN"))
    private void applyPing(Entity entity, float partialTick, CallbackInfoReturnable<EntityRenderState> cir) {
        PlayerPingClient.applyPingToState(entity, cir.getReturnValue());
    }
}
