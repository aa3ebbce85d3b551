// Stand-in for EMI's EmiInfoRecipe: the stacks in rows of slots above the wrapped text.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.jetbrains.annotations.Nullable;

public class EmiInfoRecipe implements EmiRecipe {
	private static final int WIDTH = 144;
	private static final int PER_ROW = WIDTH / 18;

	private final List<EmiIngredient> stacks;
	private final List<FormattedCharSequence> lines = new ArrayList<>();
	private final @Nullable ResourceLocation id;

	public EmiInfoRecipe(List<EmiIngredient> stacks, List<Component> text, @Nullable ResourceLocation id) {
		this.stacks = stacks;
		this.id = id;
		for (Component paragraph : text) {
			lines.addAll(Minecraft.getInstance().font.split(paragraph, WIDTH));
		}
	}

	private int slotRows() { return (stacks.size() + PER_ROW - 1) / PER_ROW; }

	@Override
	public EmiRecipeCategory getCategory() { return VanillaEmiRecipeCategories.INFO; }

	@Override
	public @Nullable ResourceLocation getId() { return id; }

	@Override
	public List<EmiIngredient> getInputs() { return stacks; }

	@Override
	public List<EmiIngredient> getCatalysts() { return List.of(); }

	@Override
	public List<EmiStack> getOutputs() {
		List<EmiStack> outputs = new ArrayList<>();
		for (EmiIngredient stack : stacks) {
			outputs.addAll(stack.getEmiStacks());
		}
		return outputs;
	}

	@Override
	public int getDisplayWidth() { return WIDTH; }

	@Override
	public int getDisplayHeight() {
		return slotRows() * 18 + 2 + lines.size() * Minecraft.getInstance().font.lineHeight;
	}

	@Override
	public void addWidgets(WidgetHolder widgets) {
		for (int i = 0; i < stacks.size(); i++) {
			widgets.addSlot(stacks.get(i), i % PER_ROW * 18, i / PER_ROW * 18);
		}
		Font font = Minecraft.getInstance().font;
		int y = slotRows() * 18 + 2;
		for (FormattedCharSequence line : lines) {
			widgets.addText(line, 0, y, 0xFF000000, false);
			y += font.lineHeight;
		}
	}
}
