/*
 * Edits a conduit tap's filters. A toggle shows or hides them, and while they are shown, minus and
 * plus buttons change how many item filter slots are open, from one to
 * ConduitTapBlockEntity.FILTERS. Filter edits go to the server as MachineEditPayloads for target 0
 * of the tap at pos, while the open count and the toggle live only in this screen.
 */
package com.briveren.nautec.client.screen;

import com.briveren.nautec.content.blockentities.ConduitTapBlockEntity;
import com.briveren.nautec.network.MachineEditPayload;

import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

// The conduit tap; its filter button shows the filters, where + and - open or close item filter slots (one to nine)
public class ConduitTapScreen extends SlotRowsScreen {
    private boolean filtersOpen;
    /**
     * Starts at one; mouseClicked keeps it between 1 and FILTERS.
     */
    private int itemFilterSlots = 1;

    public ConduitTapScreen(ConduitTapBlockEntity tap) {
        super(Component.translatable("block.nautec.conduit_tap"), tap.getBlockPos());
    }

    public boolean filtersOpen() {
        return filtersOpen;
    }

    public int itemFilterSlots() {
        return itemFilterSlots;
    }

    public void setItemFilter(int slot, ItemStack stack) {
        // Target 0 is the tap's only target, and slot indexes the filter row.
        MachineEditPayload.send(pos, 0, slot, stack);
    }

    public void setFluidFilter(int slot, FluidStack stack) {
        MachineEditPayload.send(pos, 0, slot, stack);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int x = (int) mouseX;
        int y = (int) mouseY;
        // Only left clicks are handled here; any other button goes straight to the base screen.
        if (button != 0) {
            return super.mouseClicked(mouseX, mouseY, button);
        } else if (new Rect2i(left + WIDTH - 20, top + 6, 16, 16).contains(x, y)) {
            filtersOpen = !filtersOpen;
        } else if (filtersOpen && new Rect2i(left + 8, top + 6, 16, 16).contains(x, y)) {
            // With one slot open, minus leaves the count at 1.
            itemFilterSlots = Math.max(1, itemFilterSlots - 1);
        } else if (filtersOpen && new Rect2i(left + 26, top + 6, 16, 16).contains(x, y)) {
            // At 9, plus leaves the count at 9.
            itemFilterSlots = Math.min(ConduitTapBlockEntity.FILTERS, itemFilterSlots + 1);
        } else {
            return super.mouseClicked(mouseX, mouseY, button);
        }
        // Reached only after one of the three buttons changed state, so the click is consumed.
        return true;
    }
}
