// Stand-in for Minecraft's styled text.
package net.minecraft.network.chat;

public record MutableComponent(String text, Style style) implements Component {
    /**
     * Returns a copy with the style replaced; Minecraft's withStyle merges the styles into this
     * component and returns it.
     */
    public MutableComponent withStyle(Style style) { return new MutableComponent(text, style); }

    @Override
    public String toString() { return style.color() == null ? text : text + " (" + style.color() + ")"; }
}
