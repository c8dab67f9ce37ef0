// Stand-in for Minecraft 1.19.2's FormattedCharSequence: one line of text ready to draw.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
