// Stand-in for Minecraft's colours.
package net.minecraft;

public enum ChatFormatting {
    GREEN, GOLD, RED
}
