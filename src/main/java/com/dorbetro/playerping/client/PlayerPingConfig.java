/*
 * Stores the single enabled flag as a text file in the loader's config directory. Load writes the
 * file with the current value if it is missing, and any read error falls back to enabled.
 */
package com.dorbetro.playerping.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayerPingConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger(PlayerPingClient.MOD_ID);

    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("playerping.txt");

    public static boolean enabled = true;

    public static void load() {
        if (!Files.exists(CONFIG_PATH)) {
            save();
            return;
        }

        try {
            String content = Files.readString(CONFIG_PATH).trim();
            // Only three trimmed values disable: "FALSE" matches case-insensitively, so does
            // "Disabled", while "0" must match exactly; any other content, such as "off", leaves
            // it enabled.
            enabled = !("false".equalsIgnoreCase(content) || "0".equals(content) || "disabled".equalsIgnoreCase(content));
        } catch (IOException e) {
            LOGGER.warn("Failed to load PlayerPing config", e);
            enabled = true;
        }
    }

    public static void save() {
        try {
            // The config directory is created first so the write does not fail on a missing
            // folder.
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, enabled ? "true" : "false");
        } catch (IOException e) {
            LOGGER.warn("Failed to save PlayerPing config", e);
        }
    }
}
