// Stand-in for EMI's TankWidget.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.stack.EmiIngredient;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.level.material.Fluid;

public class TankWidget extends SlotWidget {
	private final int width;
	private final int height;
	private final long capacity;

	public TankWidget(EmiIngredient stack, int x, int y, int width, int height, long capacity) {
		super(stack, x, y);
		this.width = width;
		this.height = height;
		this.capacity = capacity;
	}

	@Override
	public Bounds getBounds() { return new Bounds(x, y, width, height); }

	// Over the frame, the first fluid fills its share of the capacity inside a one-pixel border.
	@Override
	public void render(GuiGraphics draw, int mouseX, int mouseY, float delta) {
		super.render(draw, mouseX, mouseY, delta);
		getStack().getEmiStacks().stream().filter(stack -> stack.getKey() instanceof Fluid).findFirst().ifPresent(fluid -> {
			int filled = (int) ((height - 2) * Math.min(1.0, fluid.getAmount() / (double) capacity));
			// EMI renders the fluid's own texture; this stub records a fixed blue fill, whatever
			// the fluid.
			draw.fill(x + 1, y + height - 1 - filled, x + width - 1, y + height - 1, 0xFF3F76E4);
		});
	}
}
