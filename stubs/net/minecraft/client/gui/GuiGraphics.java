// Stand-in for Minecraft's GuiGraphics: records what is drawn, at its screen position, in its list drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class GuiGraphics {
	public enum Kind { FILL, STRING, SPRITE, ITEM, TOOLTIP }

	// text: the string, or the tooltip lines joined by '\n'; subject: the sprite id or the stack.
	public record Drawn(Kind kind, int x, int y, int width, int height, int color, @Nullable String text, @Nullable Object subject) {
	}

	private final PoseStack pose = new PoseStack();
	public final List<Drawn> drawn = new ArrayList<>();

	public PoseStack pose() { return pose; }

	private void record(Kind kind, int x, int y, int width, int height, int color, @Nullable String text, @Nullable Object subject) {
		drawn.add(new Drawn(kind, x + (int) pose.x(), y + (int) pose.y(), width, height, color, text, subject));
	}

	/**
	 * Minecraft swaps reversed corners; here an x2 below x1 records a negative width.
	 */
	public void fill(int x1, int y1, int x2, int y2, int color) { record(Kind.FILL, x1, y1, x2 - x1, y2 - y1, color, null, null); }

	public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
		record(Kind.STRING, x, y, font.width(text), font.lineHeight, color, text, null);
		return x + font.width(text) + (shadow ? 1 : 0);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) { return drawString(font, text.getString(), x, y, color, shadow); }

	public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) { return drawString(font, text.getString(), x, y, color, shadow); }

	public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) { record(Kind.SPRITE, x, y, width, height, -1, null, sprite); }

	public void renderItem(ItemStack stack, int x, int y) {
		if (!stack.isEmpty()) {
			record(Kind.ITEM, x, y, 16, 16, -1, null, stack);
		}
	}

	public void renderTooltip(Font font, Component text, int x, int y) { renderComponentTooltip(font, List.of(text), x, y); }

	public void renderComponentTooltip(Font font, List<Component> lines, int x, int y) {
		int width = lines.stream().mapToInt(font::width).max().orElse(0);
		String text = String.join("\n", lines.stream().map(Component::getString).toList());
		// Minecraft moves a tooltip off the given point and keeps it on screen; this records the
		// point as given.
		record(Kind.TOOLTIP, x, y, width, lines.size() * (font.lineHeight + 1), -1, text, null);
	}
}
