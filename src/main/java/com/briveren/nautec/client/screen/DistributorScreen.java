/*
 * Edits a distributor's per-target requests. Left-clicking one of the six target buttons selects a
 * target, and item and fluid request edits are then sent to the server for that target and slot.
 * contained turns a filled bucket into a one-bucket fluid stack.
 */
package com.briveren.nautec.client.screen;

import com.briveren.nautec.content.blockentities.DistributorBlockEntity;
import com.briveren.nautec.network.MachineEditPayload;

import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

// The distributor; a row of target buttons selects whose requests the request slots below edit.
public class DistributorScreen extends SlotRowsScreen {
    /**
     * One bucket in mB, the amount that contained gives.
     */
    private static final int BUCKET = 1000;

    /**
     * Stays at -1 until a target button is clicked; hasSelection reports which case holds.
     */
    private int selected = -1;

    public DistributorScreen(DistributorBlockEntity distributor) {
        super(Component.translatable("block.nautec.distributor"), distributor.getBlockPos());
    }

    // A bucket of the fluid a filled bucket holds; empty for anything else.
    public static FluidStack contained(ItemStack stack) {
        // Only a BucketItem counts, and its fluid comes at 1000 mB.
        return stack.getItem() instanceof BucketItem bucket ? new FluidStack(bucket.getFluid(), BUCKET) : FluidStack.EMPTY;
    }

    public boolean hasSelection() {
        return selected >= 0;
    }

    public void setItemRequest(int slot, ItemStack stack) {
        // Uses the current selection as the target, which is -1 while nothing is selected.
        MachineEditPayload.send(pos, selected, slot, stack);
    }

    public void setFluidRequest(int slot, FluidStack stack) {
        MachineEditPayload.send(pos, selected, slot, stack);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (int target = 0; target < DistributorBlockEntity.TARGETS; target++) {
            // Buttons are 18 px wide with 2 px gaps, starting at left + 8; for example, target 2
            // starts at left + 48.
            if (button == 0 && new Rect2i(left + 8 + target * (SLOT + 2), top + 6, SLOT, SLOT).contains((int) mouseX, (int) mouseY)) {
                selected = target;
                return true;
            }
        }
        // A click off the buttons keeps the current selection.
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
