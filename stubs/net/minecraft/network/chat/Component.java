// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component extends FormattedText {
	/**
	 * Keeps only the plain string, dropping Minecraft's styles.
	 */
	default FormattedCharSequence getVisualOrderText() { return new FormattedCharSequence(getString()); }

	static MutableComponent literal(String text) { return new MutableComponent(() -> text); }

	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(() -> MutableComponent.translate(key, args)); }
}
