// Stand-in for EMI's EmiInfoRecipe.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

// Eight slots a row, then the text wrapped to the page's 144 pixels.
public class EmiInfoRecipe extends BasicEmiRecipe {
	private final int top;
	private final List<FormattedCharSequence> lines;

	public EmiInfoRecipe(List<EmiIngredient> stacks, List<Component> text, ResourceLocation id) {
		super(VanillaEmiRecipeCategories.INFO, id, 144, 0);
		inputs = stacks;
		outputs = stacks.stream().flatMap(stack -> stack.getEmiStacks().stream()).toList();
		top = (stacks.size() + 7) / 8 * 18 + 2;
		lines = text.stream().flatMap(paragraph -> Minecraft.getInstance().font.split(paragraph, width).stream()).toList();
		height = top + lines.size() * Minecraft.getInstance().font.lineHeight;
	}

	@Override
	public void addWidgets(WidgetHolder widgets) {
		for (int i = 0; i < inputs.size(); i++) {
			widgets.addSlot(inputs.get(i), i % 8 * 18, i / 8 * 18);
		}
		for (int i = 0; i < lines.size(); i++) {
			widgets.addText(lines.get(i), 0, top + i * Minecraft.getInstance().font.lineHeight, 0xFF000000, false);
		}
	}
}
