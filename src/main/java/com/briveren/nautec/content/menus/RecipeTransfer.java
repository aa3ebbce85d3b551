package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.blockentities.ContainerBlockEntity;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.Nullable;

// Plans and moves recipe ingredients from the player's main inventory (hotbar included) into a machine's slots
public final class RecipeTransfer {
    // No slot holds more than 99 items, so no more sets can ever fit.
    private static final int MAX_SETS = 99;

    private RecipeTransfer() {
    }

    // count items matching the ingredient go into machine slot `slot` per set
    public record Entry(int slot, Ingredient ingredient, int count) {
    }

    // missing[i]: the inventory cannot give entry i for even one set
    public record Plan(int sets, boolean[] missing) {
    }

    // Null when the menu shows no slot of the machine for an entry. A set takes count of every entry into its slot, which must be
    // empty or hold the same item, within the slot's limit. An empty slot takes the matching item the inventory holds most of. One
    // set at most unless all.
    @Nullable
    public static Plan plan(Player player, AbstractContainerMenu menu, ContainerBlockEntity machine,
                            List<Entry> wanted, boolean all) {
        // Null as soon as any single entry's machine slot is missing from the menu.
        Slot[] slots = slots(menu, machine, wanted);
        if (slots == null) {
            return null;
        }
        List<ItemStack> held = player.getInventory().items;
        // One set is taken entry by entry, so entries sharing an item share the inventory.
        List<ItemStack> left = copies(held);
        boolean[] missing = new boolean[wanted.size()];
        for (int i = 0; i < wanted.size(); i++) {
            // The choice here ignores what the slot already holds. Entries are taken in order, so
            // a later entry sharing an item is marked missing once earlier entries have used it
            // up.
            ItemStack item = mostHeld(held, wanted.get(i).ingredient());
            missing[i] = item.isEmpty() || !take(left, item, wanted.get(i).count());
        }
        int sets = 0;
        // Each count is tried from a fresh copy, and the first count that fails stops the loop.
        while (sets < (all ? MAX_SETS : 1) && leftAfter(held, slots, wanted, sets + 1) != null) {
            sets++;
        }
        return new Plan(sets, missing);
    }

    // Plans again and moves the planned sets; false when nothing fits
    public static boolean move(Player player, AbstractContainerMenu menu, ContainerBlockEntity machine,
                               List<Entry> wanted, boolean all) {
        // The plan is recomputed so that inventory changes since an earlier plan are counted.
        Plan plan = plan(player, menu, machine, wanted, all);
        if (plan == null || plan.sets() == 0) {
            return false;
        }
        Slot[] slots = slots(menu, machine, wanted);
        List<ItemStack> held = player.getInventory().items;
        // The slots are filled first, while the inventory still holds the items the plan chose.
        List<ItemStack> left = leftAfter(held, slots, wanted, plan.sets());
        for (int i = 0; i < slots.length; i++) {
            // For example, a slot that holds 3, with 2 sets of 4, ends at 11.
            int count = slots[i].getItem().getCount() + plan.sets() * wanted.get(i).count();
            // The inventory is still unchanged here, so mostHeld picks the same item that
            // leftAfter took from.
            slots[i].set(item(held, slots[i], wanted.get(i)).copyWithCount(count));
        }
        for (int slot = 0; slot < left.size(); slot++) {
            // Every main-inventory slot is written back from the copies, untouched ones included.
            player.getInventory().setItem(slot, left.get(slot));
        }
        return true;
    }

    @Nullable
    private static Slot[] slots(AbstractContainerMenu menu, ContainerBlockEntity machine, List<Entry> wanted) {
        Slot[] slots = new Slot[wanted.size()];
        for (int i = 0; i < slots.length; i++) {
            for (Slot slot : menu.slots) {
                // If the menu shows the same machine slot twice, the last one wins.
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

    // The inventory left once the sets are taken, null when they don't fit
    @Nullable
    private static List<ItemStack> leftAfter(List<ItemStack> held, Slot[] slots, List<Entry> wanted, int sets) {
        List<ItemStack> left = copies(held);
        for (int i = 0; i < slots.length; i++) {
            ItemStack item = item(held, slots[i], wanted.get(i));
            int need = sets * wanted.get(i).count();
            // A filled slot may hold an item that the ingredient rejects, and then nothing fits.
            if (item.isEmpty() || !wanted.get(i).ingredient().test(item)
                    || slots[i].getItem().getCount() + need > slots[i].getMaxStackSize(item) || !take(left, item, need)) {
                return null;
            }
        }
        return left;
    }

    // The item an entry moves: what its slot holds, else the matching item held most
    private static ItemStack item(List<ItemStack> held, Slot slot, Entry entry) {
        return slot.getItem().isEmpty() ? mostHeld(held, entry.ingredient()) : slot.getItem();
    }

    private static ItemStack mostHeld(List<ItemStack> held, Ingredient ingredient) {
        ItemStack best = ItemStack.EMPTY;
        for (ItemStack stack : held) {
            // Totals are compared across all stacks of an item; on a tie the first one found is
            // kept.
            if (!stack.isEmpty() && ingredient.test(stack) && available(held, stack) > available(held, best)) {
                // Only used as a key for matching, so the count is irrelevant.
                best = stack.copyWithCount(1);
            }
        }
        return best;
    }

    private static List<ItemStack> copies(List<ItemStack> held) {
        // Copies, so shrinking in take never touches the player's stacks.
        return held.stream().map(ItemStack::copy).toList();
    }

    private static int available(List<ItemStack> stacks, ItemStack item) {
        return stacks.stream().filter(stack -> ItemStack.isSameItemSameComponents(stack, item)).mapToInt(ItemStack::getCount).sum();
    }

    // Takes need of the item from the stacks left, or nothing when fewer are left
    private static boolean take(List<ItemStack> left, ItemStack item, int need) {
        // All or nothing: the total is checked first, so a failed take leaves the stacks
        // untouched.
        if (available(left, item) < need) {
            return false;
        }
        for (ItemStack stack : left) {
            if (ItemStack.isSameItemSameComponents(stack, item)) {
                int taken = Math.min(need, stack.getCount());
                stack.shrink(taken);
                need -= taken;
            }
        }
        return true;
    }
}
