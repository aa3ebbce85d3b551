// Stand-in for Minecraft's FormattedCharSequence: a line of text ready to draw, read back with getString.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public record FormattedCharSequence(String getString, Style getStyle) {
	public static FormattedCharSequence forward(String text, Style style) {
		return new FormattedCharSequence(text, style);
	}
}
