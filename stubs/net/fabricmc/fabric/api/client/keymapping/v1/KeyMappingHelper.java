// Stand-in for Fabric API's key registry.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;

public interface KeyMappingHelper {
    Map<String, KeyMapping> KEYS = new HashMap<>();

    static KeyMapping registerKeyMapping(KeyMapping key) {
        KEYS.put(key.name, key);
        return key;
    }
}
