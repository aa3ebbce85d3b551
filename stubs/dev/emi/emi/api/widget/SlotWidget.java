// Stand-in for EMI's SlotWidget.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;

public class SlotWidget extends Widget {
	private final EmiIngredient stack;
	protected final int x;
	protected final int y;
	private boolean drawBack = true;
	private EmiRecipe recipe;
	private final List<ClientTooltipComponent> tooltip = new ArrayList<>();

	public SlotWidget(EmiIngredient stack, int x, int y) {
		this.stack = stack;
		this.x = x;
		this.y = y;
	}

	public EmiIngredient getStack() { return stack; }

	public EmiRecipe getRecipe() { return recipe; }

	public SlotWidget recipeContext(EmiRecipe recipe) {
		this.recipe = recipe;
		return this;
	}

	public SlotWidget drawBack(boolean drawBack) {
		this.drawBack = drawBack;
		return this;
	}

	public SlotWidget appendTooltip(Component line) {
		tooltip.add(ClientTooltipComponent.create(line.getVisualOrderText()));
		return this;
	}

	@Override
	public Bounds getBounds() { return new Bounds(x, y, 18, 18); }

	// The frame, then the first item the slot shows (EMI cycles through them over time).
	@Override
	public void render(GuiGraphics draw, int mouseX, int mouseY, float delta) {
		if (drawBack) {
			// EMI draws its slot texture here; this stub records a plain grey fill over the whole
			// 18 by 18 bounds instead.
			draw.fill(x, y, getBounds().right(), getBounds().bottom(), 0xFF8B8B8B);
		}
		getStack().getEmiStacks().stream().map(EmiStack::getItemStack).filter(item -> !item.isEmpty()).findFirst()
				.ifPresent(item -> draw.renderItem(item, x + 1, y + 1));
	}

	// The appended lines; the stacks' own tooltips come from EMI's item rendering, not served here.
	@Override
	public List<ClientTooltipComponent> getTooltip(int mouseX, int mouseY) { return tooltip; }
}
