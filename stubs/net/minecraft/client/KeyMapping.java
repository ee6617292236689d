// Stand-in for Minecraft's key mapping.
package net.minecraft.client;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    public final String name;
    private int clicks;

    /**
     * Key code and category are dropped here; Minecraft's KeyMapping keeps them.
     */
    public KeyMapping(String name, int keyCode, Category category) { this.name = name; }
    public void press() { clicks++; }
    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
