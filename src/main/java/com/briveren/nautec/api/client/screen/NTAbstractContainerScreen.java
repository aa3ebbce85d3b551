/*
 * Paints a flat grey rectangle over the gui area as its background. The recipe areas are returned
 * as given, and the item of the menu's block is named as their catalyst.
 */
package com.briveren.nautec.api.client.screen;

import com.briveren.nautec.api.menu.NTAbstractContainerMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

// The screen of a block entity menu; its recipe areas open the recipes of the block.
public class NTAbstractContainerScreen<T extends NTAbstractContainerMenu<?>> extends AbstractContainerScreen<T>
        implements RecipeAreaHost {
    /**
     * Opaque ARGB grey; NTMachineScreen paints its side tab in the same colour.
     */
    protected static final int BACKGROUND = 0xFFC6C6C6;

    private final List<RecipeArea> recipeAreas;

    public NTAbstractContainerScreen(T menu, Inventory inventory, Component title, List<RecipeArea> recipeAreas) {
        super(menu, inventory, title);
        this.recipeAreas = recipeAreas;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, BACKGROUND);
    }

    @Override
    public List<RecipeArea> recipeAreas() {
        return recipeAreas;
    }

    @Override
    public ItemStack recipeCatalyst() {
        // A block without an item gives an empty stack, and an empty catalyst opens nothing.
        return new ItemStack(menu.blockEntity.getBlockState().getBlock());
    }
}
