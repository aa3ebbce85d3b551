// Stand-in for EMI's DrawableWidget.
package dev.emi.emi.api.widget;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;

public class DrawableWidget extends Widget {
	private final Bounds bounds;
	private final DrawableWidgetConsumer consumer;
	private List<ClientTooltipComponent> tooltip = List.of();

	public DrawableWidget(int x, int y, int width, int height, DrawableWidgetConsumer consumer) {
		this.bounds = new Bounds(x, y, width, height);
		this.consumer = consumer;
	}

	public DrawableWidget tooltipText(List<Component> text) {
		tooltip = text.stream().map(line -> ClientTooltipComponent.create(line.getVisualOrderText())).toList();
		return this;
	}

	@Override
	public Bounds getBounds() { return bounds; }

	// The consumer draws at the widget's origin: the pose is moved there and the mouse made relative.
	@Override
	public void render(GuiGraphics draw, int mouseX, int mouseY, float delta) {
		draw.pose().pushPose();
		draw.pose().translate(bounds.x(), bounds.y(), 0);
		consumer.render(draw, mouseX - bounds.x(), mouseY - bounds.y(), delta);
		draw.pose().popPose();
	}

	@Override
	public List<ClientTooltipComponent> getTooltip(int mouseX, int mouseY) { return tooltip; }

	public interface DrawableWidgetConsumer {
		void render(GuiGraphics draw, int mouseX, int mouseY, float delta);
	}
}
