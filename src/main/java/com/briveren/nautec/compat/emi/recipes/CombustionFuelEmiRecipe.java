/*
 * Shows one fuel group of the combustion dynamo in EMI. All of the group's fluids share a single
 * tank ingredient, drawn beside a water tank, with three centred lines giving power output, fuel
 * use and water use. The constructor fills the inputs in the order fuel, fuel buckets, water and
 * fixes the text; addWidgets only lays these out.
 */
package com.briveren.nautec.compat.emi.recipes;

import com.briveren.nautec.NTConfig;
import com.briveren.nautec.compat.emi.EmiCanvas;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.emi.NTEmiRecipe;
import com.briveren.nautec.compat.emi.NTEmiStacks;
import com.briveren.nautec.content.blockentities.generators.CombustionDynamoBlockEntity;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class CombustionFuelEmiRecipe extends NTEmiRecipe<CombustionDynamoBlockEntity.FuelGroup> {

    private static final int WIDTH = 150;
    private static final int AMOUNT = 1000;
    private final EmiIngredient fuel;
    private final EmiStack water;
    private final Component[] text;

    public CombustionFuelEmiRecipe(CombustionDynamoBlockEntity.FuelGroup group) {
        // The id comes from the group's first fluid with its colon turned into a slash; for
        // example, example:oil gives nautec:/combustion_dynamo/example/oil. The group must hold at
        // least one fluid, because getFirst throws on an empty list.
        super(NTEmiPlugin.COMBUSTION_DYNAMO,
                ResourceLocation.fromNamespaceAndPath("nautec",
                        "/combustion_dynamo/" + BuiltInRegistries.FLUID.getKey(group.fluids().getFirst())
                                .toString().replace(':', '/')),
                group, WIDTH, 16 + 6 + 3 * EmiCanvas.lineHeight());
        List<EmiStack> tanks = new ArrayList<>();
        for (Fluid fluid : group.fluids()) {
            tanks.add(EmiStack.of(fluid, AMOUNT));
        }
        this.fuel = EmiIngredient.of(tanks);
        this.water = EmiStack.of(Fluids.WATER, AMOUNT);
        this.inputs.add(fuel);
        // Buckets of each fuel fluid are listed as inputs too.
        for (EmiStack tank : tanks) {
            // A tank whose key isn't a fluid, or a fluid with no bucket, simply adds no bucket
            // input.
            Fluid fluid = tank.getKeyOfType(Fluid.class);
            if (fluid != null) {
                EmiStack bucket = NTEmiStacks.bucket(fluid);
                if (!bucket.isEmpty()) this.inputs.add(bucket);
            }
        }
        this.inputs.add(water);
        this.text = new Component[] {
                Component.translatable("nautec.jei.combustion.output", group.fuel().output()),
                Component.translatable("nautec.jei.combustion.fuel", 1, group.fuel().ticksPerMb()),
                Component.translatable("nautec.jei.combustion.water", NTConfig.combustionDynamoWaterPerTick),
        };
        for (Component component : text) {
            fit(0, component);
        }
    }

    @Override
    protected void addWidgets(EmiCanvas canvas) {
        int width = layoutWidth();
        // The two 16-pixel tanks sit at centre minus 20 and centre plus 2, leaving a gap between
        // them. Both are drawn against the same 1000 capacity.
        canvas.tank(fuel, width / 2 - 20, 0, 16, 16, AMOUNT);
        canvas.tank(water, width / 2 + 2, 0, 16, 16, AMOUNT);
        int line = EmiCanvas.lineHeight();
        for (int i = 0; i < text.length; i++) {
            canvas.text(text[i], 0, 22 + i * line, width, EmiCanvas.Align.CENTER, EmiCanvas.WHITE, true);
        }
    }
}
