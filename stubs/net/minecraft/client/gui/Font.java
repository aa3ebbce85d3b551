// Stand-in for Minecraft's Font.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
	/**
	 * Every character advances 6 pixels here; Minecraft's font measures each glyph, so real widths
	 * differ.
	 */
	private static final int ADVANCE = 6;

	public final int lineHeight = 9;

	public int width(String text) { return text.length() * ADVANCE; }

	public int width(FormattedText text) { return width(text.getString()); }

	public int width(FormattedCharSequence text) { return width(text.getString()); }

	public String plainSubstrByWidth(String text, int maxWidth) { return text.substring(0, Math.min(text.length(), Math.max(0, maxWidth / ADVANCE))); }

	// Wraps at spaces (or line breaks); a word longer than a line is cut where the line is full.
	public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
		int perLine = Math.max(1, maxWidth / ADVANCE);
		List<String> lines = new ArrayList<>();
		for (String paragraph : text.getString().split("\n", -1)) {
			String line = "";
			for (String word : paragraph.split(" ")) {
				if (!line.isEmpty() && line.length() + 1 + word.length() <= perLine) {
					line += " " + word;
					continue;
				}
				if (!line.isEmpty()) {
					lines.add(line);
				}
				for (; word.length() > perLine; word = word.substring(perLine)) {
					lines.add(word.substring(0, perLine));
				}
				line = word;
			}
			lines.add(line);
		}
		return lines.stream().map(FormattedCharSequence::new).toList();
	}
}
