// Stand-in for Minecraft's local player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(GameProfile profile) { super(profile); }
    /**
     * Prints to stdout, not on-screen.
     */
    public void sendOverlayMessage(Component message) { System.out.println("[overlay] " + message); }
}
