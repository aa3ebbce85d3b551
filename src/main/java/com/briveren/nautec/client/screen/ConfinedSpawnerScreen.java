/*
 * Shows a centred 176x100 gui for a confined spawner, with a toggle that opens a side panel of
 * filter slots laid out three to a row. filterSlotAreas and extraAreas compute their rectangles
 * from left and top, which init sets, so they only hold after init. setFilterSlot sends the chosen
 * entry's item to the spawner at target 0.
 */
package com.briveren.nautec.client.screen;

import com.briveren.nautec.content.spawner.ConfinedSpawnerBlockEntity;
import com.briveren.nautec.content.spawner.SpawnerFilterEntry;
import com.briveren.nautec.network.MachineEditPayload;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;

// The confined spawner; its filter button opens a panel of filter slots right of the gui.
public class ConfinedSpawnerScreen extends Screen {
    private static final int WIDTH = 176;
    private static final int HEIGHT = 100;
    private static final int SLOT = 18;
    private static final int COLUMNS = 3;

    private final ConfinedSpawnerBlockEntity spawner;
    private boolean panelOpen;
    private int left;
    private int top;

    public ConfinedSpawnerScreen(ConfinedSpawnerBlockEntity spawner) {
        super(Component.translatable("block.nautec.confined_spawner"));
        this.spawner = spawner;
    }

    @Override
    protected void init() {
        // Recomputed on each init, so a resize recentres both the gui and the panel.
        left = (width - WIDTH) / 2;
        top = (height - HEIGHT) / 2;
    }

    public boolean isPanelOpen() {
        return panelOpen;
    }

    public List<Rect2i> filterSlotAreas() {
        // The areas are returned whether or not the panel is open; isPanelOpen tells callers which
        // case applies.
        List<Rect2i> areas = new ArrayList<>();
        for (int i = 0; i < ConfinedSpawnerBlockEntity.FILTER_SLOTS; i++) {
            // Slot i sits in column i % 3 and row i / 3; for example, slot 4 starts at left + 198,
            // top + 22.
            areas.add(new Rect2i(left + WIDTH + 4 + i % COLUMNS * SLOT, top + 4 + i / COLUMNS * SLOT, SLOT, SLOT));
        }
        return areas;
    }

    // Drawn outside the gui: the filter panel while it is open.
    public List<Rect2i> extraAreas() {
        // The panel is 3 * 18 + 8 = 62 px wide and starts at the gui's right edge.
        return panelOpen ? List.of(new Rect2i(left + WIDTH, top, COLUMNS * SLOT + 8,
                ConfinedSpawnerBlockEntity.FILTER_SLOTS / COLUMNS * SLOT + 8)) : List.of();
    }

    public void setFilterSlot(int slot, SpawnerFilterEntry entry) {
        // Only entry.item() is sent, at target 0.
        MachineEditPayload.send(spawner.getBlockPos(), 0, slot, entry.item());
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // The toggle is the 16 px square 20 px in from the right edge and 4 px down from the top.
        if (button == 0 && new Rect2i(left + WIDTH - 20, top + 4, 16, 16).contains((int) mouseX, (int) mouseY)) {
            panelOpen = !panelOpen;
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
