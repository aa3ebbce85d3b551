package com.briveren.nautec.client.screen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;

// A centred screen of the block entity at pos, with a row of item slots above a row of fluid slots
public abstract class SlotRowsScreen extends Screen {
    static final int WIDTH = 176;
    static final int SLOT = 18;

    final BlockPos pos;
    int left;
    int top;

    SlotRowsScreen(Component title, BlockPos pos) {
        super(title);
        this.pos = pos;
    }

    @Override
    protected void init() {
        left = (width - WIDTH) / 2;
        // The gui is 80 pixels tall; the item row sits 30 below its top and the fluid row 52.
        top = (height - 80) / 2;
    }

    public Rect2i itemSlotArea(int slot) {
        // Slots are 18 apart from x 8, so nine fit: slot 8 ends at 170 of the 176 width.
        return new Rect2i(left + 8 + slot * SLOT, top + 30, SLOT, SLOT);
    }

    public Rect2i fluidSlotArea(int slot) {
        return new Rect2i(left + 8 + slot * SLOT, top + 52, SLOT, SLOT);
    }
}
