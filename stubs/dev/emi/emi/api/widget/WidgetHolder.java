// Stand-in for EMI's WidgetHolder.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.stack.EmiIngredient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.util.FormattedCharSequence;

public interface WidgetHolder {
	<T extends Widget> T add(T widget);

	default SlotWidget addSlot(EmiIngredient stack, int x, int y) { return add(new SlotWidget(stack, x, y)); }

	default DrawableWidget addDrawable(int x, int y, int width, int height, DrawableWidget.DrawableWidgetConsumer consumer) {
		return add(new DrawableWidget(x, y, width, height, consumer));
	}

	// The arrow fills left to right once every time ms.
	default DrawableWidget addFillingArrow(int x, int y, int time) {
		return addDrawable(x, y, 24, 17, (draw, mouseX, mouseY, delta) -> {
			draw.fill(0, 0, 24, 17, 0xFF8B8B8B);
			// EMI blits its arrow sprite; this stub records a grey fill and a white one widening
			// with the clock.
			draw.fill(0, 0, (int) (System.currentTimeMillis() % time * 24 / time), 17, 0xFFFFFFFF);
		});
	}

	default DrawableWidget addText(FormattedCharSequence text, int x, int y, int color, boolean shadow) {
		Font font = Minecraft.getInstance().font;
		return addDrawable(x, y, font.width(text), font.lineHeight,
				(draw, mouseX, mouseY, delta) -> draw.drawString(font, text, 0, 0, color, shadow));
	}
}
