// Stand-in for Minecraft's FormattedCharSequence: a line of text ready to draw, read back with getString.
package net.minecraft.util;

public record FormattedCharSequence(String getString) {
}
