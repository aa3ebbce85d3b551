// Stand-in for EMI's EmiInfoRecipe.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.jetbrains.annotations.Nullable;

public class EmiInfoRecipe implements EmiRecipe {
	private final List<EmiIngredient> stacks;
	private final List<Component> text;
	private final @Nullable ResourceLocation id;

	public EmiInfoRecipe(List<EmiIngredient> stacks, List<Component> text, @Nullable ResourceLocation id) {
		this.stacks = stacks;
		this.text = text;
		this.id = id;
	}

	@Override
	public EmiRecipeCategory getCategory() { return VanillaEmiRecipeCategories.INFO; }

	@Override
	public @Nullable ResourceLocation getId() { return id; }

	@Override
	public List<EmiIngredient> getInputs() { return stacks; }

	@Override
	public List<EmiStack> getOutputs() { return stacks.stream().flatMap(stack -> stack.getEmiStacks().stream()).toList(); }

	// Eight slots a row, then the text wrapped to the page's 144 pixels.
	@Override
	public void addWidgets(WidgetHolder widgets) {
		for (int i = 0; i < stacks.size(); i++) {
			widgets.addSlot(stacks.get(i), i % 8 * 18, i / 8 * 18);
		}
		Font font = Minecraft.getInstance().font;
		int y = (stacks.size() + 7) / 8 * 18 + 2;
		for (Component paragraph : text) {
			for (FormattedCharSequence line : font.split(paragraph, 144)) {
				widgets.addText(line, 0, y, 0xFF000000, false);
				y += font.lineHeight;
			}
		}
	}
}
