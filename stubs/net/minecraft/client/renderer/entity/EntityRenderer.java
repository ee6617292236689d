// Stand-in for Minecraft's entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class EntityRenderer {
    public EntityRenderState createRenderState(Entity entity, float partialTick) {
        EntityRenderState state = new EntityRenderState();
        // Always sets a player's name tag and never a score; Minecraft checks visibility and the
        // scoreboard.
        if (entity instanceof AbstractClientPlayer player) state.nameTag = Component.literal(player.getGameProfile().name());
        return state;
    }
}
