// Stand-in for Minecraft's connection: its tab list.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.UUID;

public class ClientPacketListener extends ArrayList<PlayerInfo> {
    public PlayerInfo getPlayerInfo(UUID id) {
        return stream().filter(info -> id.equals(info.profile().id())).findFirst().orElse(null);
    }

    public PlayerInfo getPlayerInfo(String name) {
        return stream().filter(info -> name.equals(info.profile().name())).findFirst().orElse(null);
    }

    public PlayerInfo getPlayerInfoIgnoreCase(String name) {
        return stream().filter(info -> name.equalsIgnoreCase(info.profile().name())).findFirst().orElse(null);
    }
}
