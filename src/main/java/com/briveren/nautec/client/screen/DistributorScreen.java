package com.briveren.nautec.client.screen;

import com.briveren.nautec.content.blockentities.DistributorBlockEntity;
import com.briveren.nautec.network.MachineEditPayload;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * The distributor; a row of target buttons selects whose requests the request slots below edit.
 */
public class DistributorScreen extends Screen {
    private static final int WIDTH = 176;
    private static final int HEIGHT = 80;
    private static final int SLOT = 18;
    private static final int BUCKET = 1000;

    private final DistributorBlockEntity distributor;
    private int selected = -1;
    private int left;
    private int top;

    public DistributorScreen(DistributorBlockEntity distributor) {
        super(Component.translatable("block.nautec.distributor"));
        this.distributor = distributor;
    }

    @Override
    protected void init() {
        left = (width - WIDTH) / 2;
        top = (height - HEIGHT) / 2;
    }

    /** A bucket of the fluid a filled bucket holds; empty for anything else. */
    public static FluidStack contained(ItemStack stack) {
        return stack.getItem() instanceof BucketItem bucket ? new FluidStack(bucket.getFluid(), BUCKET) : FluidStack.EMPTY;
    }

    public boolean hasSelection() {
        return selected >= 0;
    }

    private Rect2i targetButton(int target) {
        return new Rect2i(left + 8 + target * (SLOT + 2), top + 6, SLOT, SLOT);
    }

    public Rect2i itemSlotArea(int slot) {
        return new Rect2i(left + 8 + slot * SLOT, top + 30, SLOT, SLOT);
    }

    public Rect2i fluidSlotArea(int slot) {
        return new Rect2i(left + 8 + slot * SLOT, top + 52, SLOT, SLOT);
    }

    public void setItemRequest(int slot, ItemStack stack) {
        if (hasSelection()) {
            MachineEditPayload.send(distributor.getBlockPos(), MachineEditPayload.Kind.ITEM_REQUEST, selected, slot, stack);
        }
    }

    public void setFluidRequest(int slot, FluidStack stack) {
        if (hasSelection()) {
            MachineEditPayload.send(distributor.getBlockPos(), MachineEditPayload.Kind.FLUID_REQUEST, selected, slot, stack);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (int target = 0; target < DistributorBlockEntity.TARGETS; target++) {
            if (button == 0 && targetButton(target).contains((int) mouseX, (int) mouseY)) {
                selected = target;
                return true;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
