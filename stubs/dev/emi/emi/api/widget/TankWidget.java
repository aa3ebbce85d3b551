// Stand-in for EMI's TankWidget: only the members this mod calls or overrides.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.level.material.Fluid;

public class TankWidget extends SlotWidget {
	private static final int FLUID_COLOR = 0xFF3F76E4;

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

	// The frame, then the first fluid filled to its share of the capacity inside the one-pixel border.
	@Override
	public void render(GuiGraphics draw, int mouseX, int mouseY, float delta) {
		if (drawBack) {
			draw.fill(x, y, x + width, y + height, 0xFF8B8B8B);
		}
		for (EmiStack shown : getStack().getEmiStacks()) {
			if (shown.getKeyOfType(Fluid.class) != null) {
				int inner = height - 2;
				int filled = (int) (inner * Math.min(1.0, shown.getAmount() / (double) capacity));
				draw.fill(x + 1, y + 1 + inner - filled, x + width - 1, y + 1 + inner, FLUID_COLOR);
				return;
			}
		}
	}
}
