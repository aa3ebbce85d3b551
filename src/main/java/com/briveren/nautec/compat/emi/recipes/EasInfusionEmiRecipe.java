/*
 * Describes EAS infusion of the five aquarine tools for EMI. all() builds one recipe per tool,
 * pairing a plain stack with a copy marked infused. Each recipe lists the tool and 1000 units of
 * EAS as inputs and the infused copy as output. It draws them left to right, with a timing hint
 * underneath.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.data.NTDataComponentsUtils;
import com.briveren.nautec.registries.NTFluids;
import com.briveren.nautec.registries.NTItems;

import dev.emi.emi.api.stack.EmiStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * EAS infusion of the aquarine tools: the plain tool plus EAS gives the infused tool.
 */
public class EasInfusionEmiRecipe extends NTEmiRecipe<EasInfusionEmiRecipe.Infusion> {

    /**
     * 150 ticks, which the hint shows as 7.5 seconds.
     */
    private static final int INFUSION_TICKS = 150;
    private static final int EAS_AMOUNT = 1000;

    private final EmiStack input;
    private final EmiStack eas;
    private final EmiStack output;

    public EasInfusionEmiRecipe(Infusion recipe) {
        super(NTEmiPlugin.EAS_INFUSION, id(recipe), recipe, 104, 40);
        this.input = EmiStack.of(recipe.input());
        this.eas = EmiStack.of(NTFluids.EAS.getStillFluid(), EAS_AMOUNT);
        this.output = EmiStack.of(recipe.output());
        this.inputs.add(input);
        this.inputs.add(eas);
        this.outputs.add(output);
    }

    /**
     * Keyed by the input tool's item id, so each of the five tools gets its own id; for example,
     * example:tool gives nautec:/eas_infusion/example/tool.
     */
    private static ResourceLocation id(Infusion recipe) {
        ResourceLocation item = BuiltInRegistries.ITEM.getKey(recipe.input().getItem());
        return ResourceLocation.fromNamespaceAndPath("nautec",
                "/eas_infusion/" + item.getNamespace() + "/" + item.getPath());
    }

    public static List<EasInfusionEmiRecipe> all() {
        List<EasInfusionEmiRecipe> recipes = new ArrayList<>();
        for (ItemLike tool : List.of(NTItems.AQUARINE_PICKAXE, NTItems.AQUARINE_AXE, NTItems.AQUARINE_SHOVEL,
                NTItems.AQUARINE_HOE, NTItems.AQUARINE_SWORD)) {
            ItemStack input = new ItemStack(tool);
            // Copying leaves the input stack unmarked, so only the output carries the infused
            // status.
            ItemStack output = input.copy();
            NTDataComponentsUtils.setInfusedStatus(output, true);
            recipes.add(new EasInfusionEmiRecipe(new Infusion(input, output)));
        }
        return recipes;
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        // Reuses the pressure forging display's arrow sprite. Across the fixed 104-pixel width,
        // the slot, tank, arrow and output sit at x 0, 24, 50 and 88.
        canvas.sprite(PressureForgingEmiRecipe.ARROW_SPRITE, 50, 0, 24, 16);
        canvas.slot(input, 0, 0);
        canvas.tank(eas, 24, 0, 16, 16, EAS_AMOUNT);
        canvas.output(output, 88, 0);
        canvas.text(Component.translatable("nautec.jei.eas_infusion.hint",
                INFUSION_TICKS / 20.0F), 0, 20, layoutWidth(),
                EmiCanvas.lineHeight() * 2, EmiCanvas.Align.LEFT, EmiCanvas.GRAY, false);
    }

    public record Infusion(ItemStack input, ItemStack output) {}
}
