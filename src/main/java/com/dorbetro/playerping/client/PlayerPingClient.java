/*
 * Client entry point: it restores the saved on/off flag, registers a toggle key that flips and
 * saves that flag each tick it is pressed, and supplies helpers that write a colored latency line
 * into another player's render state. Latency comes from the connection's tab-list entries, looked
 * up by entity UUID, profile UUID and name. The static enabled flag is shared state, mirrored into
 * PlayerPingConfig.enabled on every toggle so load and save see the same value.
 */
package com.dorbetro.playerping.client;

import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayerPingClient implements ClientModInitializer {
    public static final String MOD_ID = "playerping";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static KeyMapping toggleKey;

    public static boolean enabled = true;

    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath(MOD_ID, "main")
    );

    @Override
    public void onInitializeClient() {
        // Load must run before the copy below, otherwise the class default of true would override
        // the saved choice.
        PlayerPingConfig.load();
        enabled = PlayerPingConfig.enabled;

        // Default key: numpad multiply (GLFW key code 332)
        toggleKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.playerping.toggle",
                332,
                CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Draining every queued click means two presses inside one tick toggle twice, ending
            // where it began, and save twice.
            while (toggleKey.consumeClick()) {
                enabled = !enabled;
                PlayerPingConfig.enabled = enabled;
                PlayerPingConfig.save();

                // With no player in a world the toggle is still applied and saved; only the
                // overlay message is skipped.
                if (client.player != null) {
                    Component msg = Component.literal(enabled ? "Ping : Enabled" : "Ping : Disabled")
                            .withStyle(Style.EMPTY.withColor(enabled ? ChatFormatting.GREEN : ChatFormatting.RED));
                    client.player.sendOverlayMessage(msg);
                }
            }
        });

        LOGGER.info("PlayerPing initialized (enabled={})", enabled);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Resolves tab-list latency by trying multiple keys: UUID (entity), GameProfile UUID (if different), and player name.
     * Returns the highest latency found, or -1 if none.
     */
    public static int resolveLatency(AbstractClientPlayer player) {
        // With no connection there is no tab list to read, so the result is -1 and the caller
        // draws nothing.
        Minecraft mc = Minecraft.getInstance();
        ClientPacketListener connection = mc.getConnection();
        if (connection == null) return -1;

        int best = -1;

        UUID entityId = player.getUUID();
        PlayerInfo info = connection.getPlayerInfo(entityId);
        if (info != null) {
            best = Math.max(best, info.getLatency());
        }

        // Any failure in this lookup is swallowed, so the value from the entity-UUID lookup still
        // stands.
        try {
            UUID profileId = player.getGameProfile().id();
            if (profileId != null && !profileId.equals(entityId)) {
                PlayerInfo byProfile = connection.getPlayerInfo(profileId);
                if (byProfile != null) best = Math.max(best, byProfile.getLatency());
            }
        } catch (Throwable ignored) {
        }

        try {
            String name = player.getGameProfile().name();
            if (name != null && !name.isEmpty()) {
                PlayerInfo byName = connection.getPlayerInfo(name);
                // An exact-name miss falls back to a case-insensitive match before giving up on
                // the name key.
                if (byName == null) {
                    byName = connection.getPlayerInfoIgnoreCase(name);
                }
                if (byName != null) best = Math.max(best, byName.getLatency());
            }
        } catch (Throwable ignored) {
        }

        return best;
    }

    public static void applyPingToState(Entity entity, EntityRenderState state) {
        // Returns early when disabled, leaving the state's score text as it was.
        if (!enabled) return;

        if (!(entity instanceof AbstractClientPlayer player)) return;

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer self = mc.player;
        // The local player is skipped whether matched by the same object or only by an equal UUID.
        if (self != null && (player == self || player.getUUID().equals(self.getUUID()))) return;

        // Ping is added only for players whose name tag is being drawn.
        if (state.nameTag == null) return;

        int latency = resolveLatency(player);
        // A negative value means no tab-list entry matched under any key.
        if (latency < 0) return;

        ChatFormatting color;
        // Thresholds are inclusive: 105 ms is green, 106 and 555 ms are gold, 556 ms is red.
        if (latency <= 105) {
            color = ChatFormatting.GREEN;
        } else if (latency <= 555) {
            color = ChatFormatting.GOLD;
        } else {
            color = ChatFormatting.RED;
        }

        MutableComponent pingLine = Component.literal("Ping : " + latency + "ms")
                .withStyle(Style.EMPTY.withColor(color));

        // Overwrites whatever score text the state already carried.
        state.scoreText = pingLine;
    }
}
