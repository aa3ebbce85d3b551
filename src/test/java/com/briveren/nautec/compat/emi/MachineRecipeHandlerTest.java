package com.briveren.nautec.compat.emi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.content.menus.MixerMenu;
import com.briveren.nautec.content.menus.RecipeTransfer;
import com.briveren.nautec.content.recipes.MixingRecipe;
import com.briveren.nautec.content.recipes.utils.IngredientWithCount;
import com.briveren.nautec.network.RecipeTransferPayload;
import com.briveren.nautec.registries.NTMenuTypes;

import dev.emi.emi.api.RecordingEmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.handler.EmiCraftContext;
import dev.emi.emi.api.recipe.handler.EmiRecipeHandler;
import dev.emi.emi.api.widget.Bounds;
import dev.emi.emi.api.widget.RecordingWidgetHolder;
import dev.emi.emi.api.widget.SlotWidget;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTextTooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.fml.Launcher;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MachineRecipeHandlerTest {
    private static final int WASH = 0x44FF0000;

    private final Minecraft minecraft = Minecraft.getInstance();
    private AbstractContainerScreen<MixerMenu> screen;
    private MixerMenu menu;
    private Inventory inventory;
    private EmiRecipeHandler<MixerMenu> handler;
    private EmiRecipe mix;
    private EmiRecipe fluidOnly;

    @BeforeEach
    @SuppressWarnings("unchecked")
    void world() {
        Launcher.level()
                .recipe(Nautec.rl("mix"), new MixingRecipe(List.of(new IngredientWithCount(Ingredient.of(Items.BOOK), 2),
                        new IngredientWithCount(Ingredient.of(Items.BUCKET), 1)), FluidStack.EMPTY, new ItemStack(Items.FURNACE), FluidStack.EMPTY))
                .recipe(Nautec.rl("fluid_only"), new MixingRecipe(List.of(), new FluidStack(Fluids.WATER, 1000), ItemStack.EMPTY,
                        new FluidStack(Fluids.LAVA, 1000)))
                .build();
        RecordingEmiRegistry registry = new RecordingEmiRegistry();
        new NTEmiPlugin().register(registry);
        handler = (EmiRecipeHandler<MixerMenu>) registry.recipeHandlers.get(NTMenuTypes.MIXER.get());
        mix = recipe(registry, "mix");
        fluidOnly = recipe(registry, "fluid_only");
        MenuScreens.create(NTMenuTypes.MIXER.get(), minecraft, 5, Component.literal("Mixer"));
        screen = (AbstractContainerScreen<MixerMenu>) minecraft.screen;
        menu = screen.getMenu();
        inventory = minecraft.player.getInventory();
    }

    private static EmiRecipe recipe(RecordingEmiRegistry registry, String path) {
        return registry.recipes.stream().filter(recipe -> Nautec.rl(path).equals(recipe.getId())).findFirst().orElseThrow();
    }

    private String tooltip(EmiRecipe recipe) {
        return String.join("|", handler.getTooltip(recipe, new EmiCraftContext<>(screen, 1)).stream()
                .map(line -> ((ClientTextTooltip) line).text().getString()).toList());
    }

    @Test
    void craftingSendsThePayloadAndTheServerMovesTheItems() {
        inventory.setItem(0, new ItemStack(Items.BOOK, 7));
        inventory.setItem(1, new ItemStack(Items.BUCKET, 2));
        assertTrue(handler.craft(mix, new EmiCraftContext<>(screen, 1)));
        assertEquals(2, menu.blockEntity.getItem(0).getCount());
        assertEquals(1, menu.blockEntity.getItem(1).getCount());
        assertEquals(5, inventory.getItem(0).getCount());
        assertSame(screen, minecraft.screen);
        // An amount above one moves every set that fits: one bucket is left for one more set.
        assertTrue(handler.craft(mix, new EmiCraftContext<>(screen, 2)));
        assertEquals(4, menu.blockEntity.getItem(0).getCount());
        assertTrue(inventory.getItem(1).isEmpty());
    }

    @Test
    void theServerIgnoresAPayloadForAMenuNoLongerOpen() {
        inventory.setItem(0, new ItemStack(Items.BOOK, 4));
        PacketDistributor.sendToServer(new RecipeTransferPayload(menu.containerId + 1, List.of(new RecipeTransfer.Entry(0, Ingredient.of(Items.BOOK), 2)), false));
        assertTrue(menu.blockEntity.getItem(0).isEmpty());
        assertEquals(4, inventory.getItem(0).getCount());
    }

    @Test
    void tooltipsSayNothingMissingOrFull() {
        assertEquals("Nothing to transfer", tooltip(fluidOnly));
        assertEquals(EmiRecipeHandler.NOT_ENOUGH_INGREDIENTS.getString(), tooltip(mix));
        inventory.setItem(0, new ItemStack(Items.BOOK, 2));
        inventory.setItem(1, new ItemStack(Items.BUCKET, 1));
        assertEquals("", tooltip(mix));
        menu.blockEntity.setItem(1, new ItemStack(Items.FURNACE));
        assertEquals("The machine has no room", tooltip(mix));
    }

    @Test
    void onlyTheFirstSlotOfEachMissingIngredientIsWashed() {
        inventory.setItem(1, new ItemStack(Items.BUCKET, 1));
        RecordingWidgetHolder widgets = new RecordingWidgetHolder();
        mix.addWidgets(widgets);
        GuiGraphics graphics = new GuiGraphics();
        handler.render(mix, new EmiCraftContext<>(screen, 1), widgets.widgets, graphics);
        List<GuiGraphics.Drawn> washes = graphics.drawn.stream().filter(drawn -> drawn.color() == WASH).toList();
        assertEquals(1, washes.size());
        Bounds books = widgets.widgets.stream().filter(widget -> widget instanceof SlotWidget slot
                && slot.getStack().getEmiStacks().getFirst().getItemStack().is(Items.BOOK)).findFirst().orElseThrow().getBounds();
        GuiGraphics.Drawn wash = washes.getFirst();
        assertEquals(books, new Bounds(wash.x(), wash.y(), wash.width(), wash.height()));
        inventory.setItem(0, new ItemStack(Items.BOOK, 2));
        GuiGraphics full = new GuiGraphics();
        handler.render(mix, new EmiCraftContext<>(screen, 1), widgets.widgets, full);
        assertTrue(full.drawn.stream().noneMatch(drawn -> drawn.color() == WASH));
    }
}
