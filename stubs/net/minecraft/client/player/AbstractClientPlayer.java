// Stand-in for Minecraft's client player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.Entity;

public class AbstractClientPlayer extends Entity {
    private final GameProfile profile;

    public AbstractClientPlayer(GameProfile profile) {
        super(profile.id());
        this.profile = profile;
    }

    public GameProfile getGameProfile() { return profile; }
}
