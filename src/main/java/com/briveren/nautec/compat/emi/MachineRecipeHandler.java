/*
 * Connects EMI's recipe fill button to the machine menus of one category. A supplied function
 * turns the menu and the recipe wrapped by an NTEmiRecipe into transfer entries.
 * RecipeTransfer.plan then checks those entries against the local player and the menu's block
 * entity. The plan's set count and per-entry missing flags decide whether the button is enabled,
 * which tooltip it shows and which slots get the red wash. craft moves no items locally: it sends
 * the entries to the server as a payload and returns to the machine screen.
 */
package com.briveren.nautec.compat.emi;

import com.briveren.nautec.api.menu.NTAbstractContainerMenu;
import com.briveren.nautec.content.menus.RecipeTransfer;
import com.briveren.nautec.network.RecipeTransferPayload;

import dev.emi.emi.api.recipe.EmiPlayerInventory;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.recipe.handler.EmiCraftContext;
import dev.emi.emi.api.recipe.handler.EmiRecipeHandler;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.Bounds;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.api.widget.TankWidget;
import dev.emi.emi.api.widget.Widget;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

/**
 * EMI recipe transfer into machine menus, built on the {@link RecipeTransfer}
 * plan. Ingredient slots that can't be filled from the inventory are washed
 * in red.
 */
public final class MachineRecipeHandler<C extends NTAbstractContainerMenu<?>> implements EmiRecipeHandler<C> {

    /** Red wash over slots whose ingredient is missing. */
    private static final int MISSING = 0x44FF0000;

    /**
     * The category is compared by identity in supportsRecipe, so only recipes built with this
     * exact category object are handled.
     */
    private final EmiRecipeCategory category;
    /**
     * Receives the menu and the recipe object unwrapped from the NTEmiRecipe and returns the
     * entries to transfer.
     */
    private final BiFunction<C, Object, List<RecipeTransfer.Entry>> entries;

    public MachineRecipeHandler(EmiRecipeCategory category,
                                BiFunction<C, Object, List<RecipeTransfer.Entry>> entries) {
        this.category = category;
        this.entries = entries;
    }

    /** The player's main inventory, offered to the transfer. */
    @Override
    public EmiPlayerInventory getInventory(AbstractContainerScreen<C> screen) {
        List<EmiStack> stacks = new ArrayList<>();
        var player = Minecraft.getInstance().player;
        if (player != null) {
            Inventory inventory = player.getInventory();
            // Slots 0 to 35 are the hotbar and the main grid, so armor and offhand stacks are not
            // offered.
            for (int slot = 0; slot < 36; slot++) {
                ItemStack stack = inventory.getItem(slot);
                if (!stack.isEmpty()) {
                    stacks.add(EmiStack.of(stack));
                }
            }
        }
        return new EmiPlayerInventory(stacks);
    }

    @Override
    public boolean supportsRecipe(EmiRecipe recipe) {
        return recipe.getCategory() == category && recipe instanceof NTEmiRecipe;
    }

    private List<RecipeTransfer.Entry> wanted(C menu, EmiRecipe recipe) {
        if (recipe instanceof NTEmiRecipe<?> emi) {
            return entries.apply(menu, emi.recipe());
        }
        return List.of();
    }

    @Nullable
    private RecipeTransfer.Plan plan(C menu, List<RecipeTransfer.Entry> wanted, boolean all) {
        var player = Minecraft.getInstance().player;
        // Null means no plan at all: either there is no local player or the recipe yields no
        // entries.
        if (player == null || wanted.isEmpty()) {
            return null;
        }
        return RecipeTransfer.plan(player, menu, menu.blockEntity, wanted, all);
    }

    @Override
    public boolean canCraft(EmiRecipe recipe, EmiCraftContext<C> context) {
        RecipeTransfer.Plan plan = plan(context.getScreenHandler(),
                wanted(context.getScreenHandler(), recipe), false);
        // Zero sets means not even one full set can be moved, so the button stays disabled.
        return plan != null && plan.sets() > 0;
    }

    @Override
    public boolean craft(EmiRecipe recipe, EmiCraftContext<C> context) {
        C menu = context.getScreenHandler();
        List<RecipeTransfer.Entry> wanted = wanted(menu, recipe);
        // An EMI craft amount above one asks for as many sets as possible rather than a single
        // set.
        boolean all = context.getAmount() > 1;
        RecipeTransfer.Plan plan = plan(menu, wanted, all);
        // The plan is rechecked with the chosen all flag before any packet is sent. Returning
        // false leaves the current screen in place.
        if (plan == null || plan.sets() == 0) {
            return false;
        }
        // The server receives the entries and the flag, not the plan, keyed by the menu's
        // container id.
        PacketDistributor.sendToServer(new RecipeTransferPayload(menu.containerId, wanted, all));
        // Return to the machine screen.
        Minecraft.getInstance().setScreen(context.getScreen());
        return true;
    }

    @Override
    public List<ClientTooltipComponent> getTooltip(EmiRecipe recipe, EmiCraftContext<C> context) {
        C menu = context.getScreenHandler();
        List<RecipeTransfer.Entry> wanted = wanted(menu, recipe);
        // A recipe that maps to no entries gets the nothing-to-transfer message before any plan is
        // built.
        if (wanted.isEmpty()) {
            return tooltip(Component.translatable("nautec.jei.transfer.nothing"));
        }
        RecipeTransfer.Plan plan = plan(menu, wanted, false);
        if (plan == null) {
            return tooltip(NOT_ENOUGH_INGREDIENTS);
        }
        if (plan.sets() > 0) {
            return List.of();
        }
        // Zero sets with no entry flagged missing falls through to the full message instead of the
        // missing-ingredients one.
        for (boolean miss : plan.missing()) {
            if (miss) {
                return tooltip(NOT_ENOUGH_INGREDIENTS);
            }
        }
        return tooltip(Component.translatable("nautec.jei.transfer.full"));
    }

    private static List<ClientTooltipComponent> tooltip(Component message) {
        return List.of(ClientTooltipComponent.create(message.getVisualOrderText()));
    }

    /** Washes every short ingredient slot in red. */
    @Override
    public void render(EmiRecipe recipe, EmiCraftContext<C> context,
                       List<Widget> widgets, GuiGraphics draw) {
        C menu = context.getScreenHandler();
        List<RecipeTransfer.Entry> wanted = wanted(menu, recipe);
        RecipeTransfer.Plan plan = plan(menu, wanted, false);
        // Slots are washed only when no set can be transferred; any positive set count leaves them
        // plain.
        if (plan == null || plan.sets() > 0) {
            return;
        }
        for (int i = 0; i < wanted.size(); i++) {
            // missing is read at the same index as wanted, one flag per entry.
            if (!plan.missing()[i]) {
                continue;
            }
            Ingredient ingredient = wanted.get(i).ingredient();
            // Slots carrying a recipe are the recipe's own outputs.
            for (Widget widget : widgets) {
                // TankWidget is a SlotWidget subtype, so tanks are excluded explicitly. Only the
                // first matching slot per entry is washed, and the break then moves on to the next
                // entry.
                if (widget instanceof SlotWidget slotWidget
                        && !(widget instanceof TankWidget)
                        && slotWidget.getRecipe() == null
                        && shows(slotWidget, ingredient)) {
                    Bounds bounds = slotWidget.getBounds();
                    draw.fill(bounds.x(), bounds.y(),
                            bounds.right(), bounds.bottom(), MISSING);
                    break;
                }
            }
        }
    }

    /** Whether any item the slot shows matches the ingredient. */
    private static boolean shows(SlotWidget widget, Ingredient ingredient) {
        for (EmiStack candidate : widget.getStack().getEmiStacks()) {
            ItemStack item = candidate.getItemStack();
            // Empty item stacks are skipped, so they never count as showing the ingredient.
            if (!item.isEmpty() && ingredient.test(item)) {
                return true;
            }
        }
        return false;
    }
}
