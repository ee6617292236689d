// Stand-in for Minecraft's connection: its tab list.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.UUID;
import java.util.function.Predicate;

import com.mojang.authlib.GameProfile;

/**
 * Entries form a list searched in insertion order; Minecraft keys them by UUID in a map.
 */
public class ClientPacketListener extends ArrayList<PlayerInfo> {
    public PlayerInfo getPlayerInfo(UUID id) { return find(profile -> id.equals(profile.id())); }
    public PlayerInfo getPlayerInfo(String name) { return find(profile -> name.equals(profile.name())); }
    public PlayerInfo getPlayerInfoIgnoreCase(String name) { return find(profile -> name.equalsIgnoreCase(profile.name())); }

    private PlayerInfo find(Predicate<GameProfile> match) {
        return stream().filter(info -> match.test(info.profile())).findFirst().orElse(null);
    }
}
