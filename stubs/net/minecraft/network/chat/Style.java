// Stand-in for Minecraft's Style: the colour a component is drawn in.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

public record Style(@Nullable Integer getColor) {
	public static final Style EMPTY = new Style(null);

	// Only colours are kept: the stand-in font draws no bold or italic.
	public Style applyFormat(ChatFormatting format) {
		return format == ChatFormatting.RESET ? EMPTY : format.isColor() ? new Style(format.getColor()) : this;
	}
}
