package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.blockentities.ContainerBlockEntity;

import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.Nullable;

/**
 * Plans and performs moving recipe ingredients from the player's main inventory (slots 0 to 35)
 * into a machine's slots.
 */
public final class RecipeTransfer {
    private static final int INVENTORY_SLOTS = 36;
    // No slot holds more than 99 items, so no more sets can ever fit.
    private static final int MAX_SETS = 99;

    private RecipeTransfer() {
    }

    /** {@code count} items matching the ingredient go into machine slot {@code slot} per set. */
    public record Entry(int slot, Ingredient ingredient, int count) {
    }

    /**
     * {@code sets} is how many sets fit; {@code missing[i]} is true when the inventory cannot give
     * entry i for even one set.
     */
    public record Plan(int sets, boolean[] missing) {
    }

    /**
     * Null when the menu shows no slot of the machine for an entry. A set takes {@code count} of
     * every entry into its slot, which must be empty or hold the same item, within the slot's limit.
     * An empty slot takes the matching item the inventory holds most of. One set at most unless
     * {@code all}.
     */
    @Nullable
    public static Plan plan(Player player, AbstractContainerMenu menu, ContainerBlockEntity machine,
                            List<Entry> wanted, boolean all) {
        Slot[] slots = slots(menu, machine, wanted);
        if (slots == null) {
            return null;
        }
        Inventory inventory = player.getInventory();
        // One set is taken entry by entry, so entries sharing an item share the inventory.
        int[] left = counts(inventory);
        boolean[] missing = new boolean[wanted.size()];
        for (int i = 0; i < wanted.size(); i++) {
            Entry entry = wanted.get(i);
            ItemStack item = mostHeld(inventory, entry.ingredient());
            missing[i] = item.isEmpty() || !take(inventory, left, item, entry.count());
        }
        int sets = 0;
        int most = all ? MAX_SETS : 1;
        while (sets < most && fits(inventory, slots, wanted, sets + 1)) {
            sets++;
        }
        return new Plan(sets, missing);
    }

    /** Plans again and moves the planned sets; false when nothing fits. */
    public static boolean move(Player player, AbstractContainerMenu menu, ContainerBlockEntity machine,
                               List<Entry> wanted, boolean all) {
        Plan plan = plan(player, menu, machine, wanted, all);
        if (plan == null || plan.sets() == 0) {
            return false;
        }
        Slot[] slots = slots(menu, machine, wanted);
        Inventory inventory = player.getInventory();
        // Every entry's item is chosen before anything moves, as the plan chose it.
        ItemStack[] items = new ItemStack[wanted.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = item(inventory, slots[i], wanted.get(i)).copyWithCount(1);
        }
        for (int i = 0; i < wanted.size(); i++) {
            Entry entry = wanted.get(i);
            ItemStack item = items[i];
            int need = plan.sets() * entry.count();
            for (int slot = 0; slot < INVENTORY_SLOTS && need > 0; slot++) {
                ItemStack stack = inventory.getItem(slot);
                if (ItemStack.isSameItemSameComponents(stack, item)) {
                    int moved = Math.min(need, stack.getCount());
                    stack.shrink(moved);
                    need -= moved;
                }
            }
            slots[i].set(item.copyWithCount(slots[i].getItem().getCount() + plan.sets() * entry.count()));
        }
        return true;
    }

    @Nullable
    private static Slot[] slots(AbstractContainerMenu menu, ContainerBlockEntity machine, List<Entry> wanted) {
        Slot[] slots = new Slot[wanted.size()];
        for (int i = 0; i < slots.length; i++) {
            for (Slot slot : menu.slots) {
                if (slot.container == machine && slot.getContainerSlot() == wanted.get(i).slot()) {
                    slots[i] = slot;
                }
            }
            if (slots[i] == null) {
                return null;
            }
        }
        return slots;
    }

    private static boolean fits(Inventory inventory, Slot[] slots, List<Entry> wanted, int sets) {
        int[] left = counts(inventory);
        for (int i = 0; i < wanted.size(); i++) {
            Entry entry = wanted.get(i);
            ItemStack held = slots[i].getItem();
            ItemStack item = item(inventory, slots[i], entry);
            if (item.isEmpty() || !entry.ingredient().test(item)) {
                return false;
            }
            int need = sets * entry.count();
            if (held.getCount() + need > slots[i].getMaxStackSize(item) || !take(inventory, left, item, need)) {
                return false;
            }
        }
        return true;
    }

    /** The item an entry moves: what its slot holds, else the matching item held most. */
    private static ItemStack item(Inventory inventory, Slot slot, Entry entry) {
        ItemStack held = slot.getItem();
        return held.isEmpty() ? mostHeld(inventory, entry.ingredient()) : held;
    }

    private static ItemStack mostHeld(Inventory inventory, Ingredient ingredient) {
        ItemStack best = ItemStack.EMPTY;
        int bestCount = 0;
        for (int slot = 0; slot < INVENTORY_SLOTS; slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (!stack.isEmpty() && ingredient.test(stack)) {
                int count = total(inventory, stack);
                if (count > bestCount) {
                    best = stack.copyWithCount(1);
                    bestCount = count;
                }
            }
        }
        return best;
    }

    private static int total(Inventory inventory, ItemStack item) {
        int total = 0;
        for (int slot = 0; slot < INVENTORY_SLOTS; slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (ItemStack.isSameItemSameComponents(stack, item)) {
                total += stack.getCount();
            }
        }
        return total;
    }

    private static int[] counts(Inventory inventory) {
        int[] counts = new int[INVENTORY_SLOTS];
        for (int slot = 0; slot < INVENTORY_SLOTS; slot++) {
            counts[slot] = inventory.getItem(slot).getCount();
        }
        return counts;
    }

    /** Takes {@code need} of the item from the counts left, or nothing when fewer are left. */
    private static boolean take(Inventory inventory, int[] left, ItemStack item, int need) {
        int available = 0;
        for (int slot = 0; slot < INVENTORY_SLOTS; slot++) {
            if (ItemStack.isSameItemSameComponents(inventory.getItem(slot), item)) {
                available += left[slot];
            }
        }
        if (available < need) {
            return false;
        }
        for (int slot = 0; slot < INVENTORY_SLOTS && need > 0; slot++) {
            if (ItemStack.isSameItemSameComponents(inventory.getItem(slot), item)) {
                int taken = Math.min(need, left[slot]);
                left[slot] -= taken;
                need -= taken;
            }
        }
        return true;
    }
}
