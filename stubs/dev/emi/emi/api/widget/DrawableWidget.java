// Stand-in for EMI's DrawableWidget.
package dev.emi.emi.api.widget;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;

public class DrawableWidget extends Widget {
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final DrawableWidgetConsumer consumer;
	private List<Component> tooltip = List.of();

	public DrawableWidget(int x, int y, int width, int height, DrawableWidgetConsumer consumer) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.consumer = consumer;
	}

	public DrawableWidget tooltipText(List<Component> text) {
		this.tooltip = text;
		return this;
	}

	@Override
	public Bounds getBounds() { return new Bounds(x, y, width, height); }

	// The consumer draws at the widget's origin: the pose is moved there and the mouse made relative.
	@Override
	public void render(GuiGraphics draw, int mouseX, int mouseY, float delta) {
		draw.pose().pushPose();
		draw.pose().translate(x, y, 0);
		consumer.render(draw, mouseX - x, mouseY - y, delta);
		draw.pose().popPose();
	}

	@Override
	public List<ClientTooltipComponent> getTooltip(int mouseX, int mouseY) {
		return tooltip.stream().map(line -> ClientTooltipComponent.create(line.getVisualOrderText())).toList();
	}

	@FunctionalInterface
	public interface DrawableWidgetConsumer {
		void render(GuiGraphics draw, int mouseX, int mouseY, float delta);
	}
}
