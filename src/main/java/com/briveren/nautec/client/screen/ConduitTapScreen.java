package com.briveren.nautec.client.screen;

import com.briveren.nautec.content.blockentities.ConduitTapBlockEntity;
import com.briveren.nautec.network.MachineEditPayload;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * The conduit tap; its filter button shows the filters, where + and - open and close item filter
 * slots one at a time (one to nine) beside the nine fluid filter slots.
 */
public class ConduitTapScreen extends Screen {
    private static final int WIDTH = 176;
    private static final int HEIGHT = 80;
    private static final int SLOT = 18;

    private final ConduitTapBlockEntity tap;
    private boolean filtersOpen;
    private int itemFilterSlots = 1;
    private int left;
    private int top;

    public ConduitTapScreen(ConduitTapBlockEntity tap) {
        super(Component.translatable("block.nautec.conduit_tap"));
        this.tap = tap;
    }

    @Override
    protected void init() {
        left = (width - WIDTH) / 2;
        top = (height - HEIGHT) / 2;
    }

    public boolean filtersOpen() {
        return filtersOpen;
    }

    public int itemFilterSlots() {
        return itemFilterSlots;
    }

    public Rect2i itemSlotArea(int slot) {
        return new Rect2i(left + 8 + slot * SLOT, top + 30, SLOT, SLOT);
    }

    public Rect2i fluidSlotArea(int slot) {
        return new Rect2i(left + 8 + slot * SLOT, top + 52, SLOT, SLOT);
    }

    public void setItemFilter(int slot, ItemStack stack) {
        MachineEditPayload.send(tap.getBlockPos(), MachineEditPayload.Kind.ITEM_FILTER, 0, slot, stack);
    }

    public void setFluidFilter(int slot, FluidStack stack) {
        MachineEditPayload.send(tap.getBlockPos(), MachineEditPayload.Kind.FLUID_FILTER, 0, slot, stack);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button == 0) {
            int x = (int) mouseX;
            int y = (int) mouseY;
            if (new Rect2i(left + WIDTH - 20, top + 6, 16, 16).contains(x, y)) {
                filtersOpen = !filtersOpen;
                return true;
            }
            if (filtersOpen && new Rect2i(left + 8, top + 6, 16, 16).contains(x, y)) {
                itemFilterSlots = Math.max(1, itemFilterSlots - 1);
                return true;
            }
            if (filtersOpen && new Rect2i(left + 26, top + 6, 16, 16).contains(x, y)) {
                itemFilterSlots = Math.min(ConduitTapBlockEntity.FILTERS, itemFilterSlots + 1);
                return true;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
