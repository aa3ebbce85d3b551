/*
 * Makes EMI drags land on the current screen's configurable slots: spawner filters, distributor
 * item and fluid requests, conduit tap filters, and empty ghost slots of machine screens. targets
 * rebuilds the list of drop zones from the screen's state on every call. That one list drives both
 * the green wash drawn during a drag and the action run on drop, so highlighted zones and accepted
 * drops always agree.
 */
package com.briveren.nautec.compat.emi;

import com.briveren.nautec.api.blockentities.ContainerBlockEntity;
import com.briveren.nautec.api.client.screen.NTAbstractContainerScreen;
import com.briveren.nautec.client.screen.ConduitTapScreen;
import com.briveren.nautec.client.screen.ConfinedSpawnerScreen;
import com.briveren.nautec.client.screen.DistributorScreen;
import com.briveren.nautec.client.screen.GhostSlots;
import com.briveren.nautec.content.spawner.SpawnerFilterEntry;

import dev.emi.emi.api.EmiDragDropHandler;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.widget.Bounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

import org.jetbrains.annotations.Nullable;

/**
 * EMI drag-and-drop onto the filter, request and ghost slots of the
 * current screen.
 */
public final class NTDragDropHandler implements EmiDragDropHandler<Screen> {

    /** Translucent wash over drop targets. */
    private static final int HIGHLIGHT = 0x8822BB33;

    /**
     * Pairs a screen-space rectangle with the screen call to run when the stack is dropped inside
     * it.
     */
    private record Target(Bounds bounds, Runnable action) {}

    @Override
    public boolean dropStack(Screen screen, EmiIngredient stack, int x, int y) {
        // The first target containing the drop point wins, so screen-specific targets take
        // precedence over ghost slots added after them. Returning false reports the drop as not
        // taken.
        for (Target target : targets(screen, stack)) {
            if (target.bounds().contains(x, y)) {
                target.action().run();
                return true;
            }
        }
        return false;
    }

    @Override
    public void render(Screen screen, EmiIngredient dragged, GuiGraphics draw,
                       int mouseX, int mouseY, float delta) {
        for (Target target : targets(screen, dragged)) {
            Bounds bounds = target.bounds();
            draw.fill(bounds.x(), bounds.y(), bounds.right(), bounds.bottom(), HIGHLIGHT);
        }
    }

    private static List<Target> targets(Screen screen, EmiIngredient dragged) {
        List<Target> targets = new ArrayList<>();
        ItemStack item = NTEmiStacks.item(dragged);
        FluidStack fluid = NTEmiStacks.fluid(dragged);
        // A dragged ingredient that is neither an item nor a fluid yields no targets.
        if (item.isEmpty() && fluid.isEmpty()) {
            return targets;
        }
        if (screen instanceof ConfinedSpawnerScreen spawner) {
            spawner(spawner, item, targets);
        } else if (screen instanceof DistributorScreen distributor) {
            distributor(distributor, item, fluid, targets);
        } else if (screen instanceof ConduitTapScreen tap) {
            tap(tap, item, fluid, targets);
        }
        // Ghost slots of machine screens.
        if (screen instanceof AbstractContainerScreen<?> machine) {
            ghostInputs(machine, item, targets);
        }
        return targets;
    }

    private static void spawner(ConfinedSpawnerScreen screen, ItemStack item, List<Target> targets) {
        // Filter slots accept drops only while the spawner panel is open, and only items can be
        // dropped on them.
        if (item.isEmpty() || !screen.isPanelOpen()) {
            return;
        }
        List<Rect2i> areas = screen.filterSlotAreas();
        for (int i = 0; i < areas.size(); i++) {
            // The loop variable is copied so each lambda captures its own slot index.
            int index = i;
            targets.add(new Target(NTEmiPlugin.bounds(areas.get(i)),
                    () -> screen.setFilterSlot(index, SpawnerFilterEntry.of(item))));
        }
    }

    private static void distributor(DistributorScreen screen, ItemStack item, FluidStack fluid,
                                    List<Target> targets) {
        // Nothing is offered until the distributor has a selection.
        if (!screen.hasSelection()) {
            return;
        }
        if (!item.isEmpty()) {
            for (int i = 0; i < 9; i++) {
                int index = i;
                targets.add(new Target(NTEmiPlugin.bounds(screen.itemSlotArea(i)),
                        () -> screen.setItemRequest(index, item)));
            }
        }
        // A dragged fluid is used as it is; otherwise the fluid DistributorScreen.contained
        // returns for the dragged item is tried. One item can therefore target both the item slots
        // and the fluid slots.
        FluidStack want = fluid.isEmpty() ? DistributorScreen.contained(item) : fluid;
        if (!want.isEmpty()) {
            for (int i = 0; i < 3; i++) {
                int index = i;
                targets.add(new Target(NTEmiPlugin.bounds(screen.fluidSlotArea(i)),
                        () -> screen.setFluidRequest(index, want)));
            }
        }
    }

    private static void tap(ConduitTapScreen screen, ItemStack item, FluidStack fluid,
                            List<Target> targets) {
        if (!screen.filtersOpen()) {
            return;
        }
        if (!item.isEmpty()) {
            // Only the currently open item filter slots take drops, while the fluid side always
            // offers nine.
            int open = screen.itemFilterSlots();
            for (int i = 0; i < open; i++) {
                int index = i;
                targets.add(new Target(NTEmiPlugin.bounds(screen.itemSlotArea(i)),
                        () -> screen.setItemFilter(index, item)));
            }
        }
        FluidStack want = fluid.isEmpty() ? DistributorScreen.contained(item) : fluid;
        if (!want.isEmpty()) {
            for (int i = 0; i < 9; i++) {
                int index = i;
                targets.add(new Target(NTEmiPlugin.bounds(screen.fluidSlotArea(i)),
                        () -> screen.setFluidFilter(index, want)));
            }
        }
    }

    /** Empty ghost slots of machine screens accept a dragged item. */
    private static void ghostInputs(AbstractContainerScreen<?> screen, ItemStack item, List<Target> targets) {
        ContainerBlockEntity machine = machine(screen);
        if (item.isEmpty() || machine == null) {
            return;
        }
        for (Slot slot : screen.getMenu().slots) {
            int index = GhostSlots.machineSlot(machine, slot);
            // GhostSlots.machineSlot returns a negative index for slots that are not machine ghost
            // slots.
            if (index < 0 || slot.hasItem()) {
                continue; // not a ghost slot, or already filled
            }
            // Slot coordinates are relative to the gui origin, so they are shifted by guiLeft and
            // guiTop into the screen space that EMI bounds use.
            Bounds bounds = new Bounds(
                    screen.getGuiLeft() + slot.x, screen.getGuiTop() + slot.y, 16, 16);
            // Each ghost gets a single-item copy of the dragged stack.
            targets.add(new Target(bounds,
                    () -> GhostSlots.send(screen.getMenu(), index, item.copyWithCount(1))));
        }
    }

    @Nullable
    private static ContainerBlockEntity machine(AbstractContainerScreen<?> screen) {
        // Other container screens have no block entity to map slots against, so they get no ghost
        // targets.
        if (screen instanceof NTAbstractContainerScreen<?> containerScreen) {
            return containerScreen.getMenu().blockEntity;
        }
        return null;
    }
}
