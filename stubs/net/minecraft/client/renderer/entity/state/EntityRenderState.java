// Stand-in for Minecraft's render state.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.network.chat.Component;

public class EntityRenderState {
    public Component nameTag;
    public Component scoreText;
}
