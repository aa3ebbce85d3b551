/*
 * Lets screens that declare recipe areas open EMI recipe views. A left click inside an area finds
 * the EMI categories that list the screen's catalyst item as a workstation, then opens that
 * category or the catalyst's uses. While the cursor rests on an area without its own tooltip, a
 * hint is drawn. Both listeners share hovered for hit testing, and register must run before either
 * can fire. Each call to register adds another pair of listeners.
 */
package com.briveren.nautec.compat.emi;

import com.briveren.nautec.api.client.screen.RecipeAreaHost;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.recipe.EmiRecipeManager;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.jetbrains.annotations.Nullable;

/**
 * Click-to-recipes for {@link RecipeAreaHost} areas on EMI: clicking an
 * area shows the recipes of the screen's catalyst, hovering shows a hint.
 */
public final class EmiRecipeAreas {

    private EmiRecipeAreas() {}

    public static void register() {
        NeoForge.EVENT_BUS.addListener(EmiRecipeAreas::onMouseClicked);
        NeoForge.EVENT_BUS.addListener(EmiRecipeAreas::onRender);
    }

    @Nullable
    private static RecipeAreaHost.RecipeArea hovered(Screen screen, double mouseX, double mouseY) {
        // Only screens that are both container screens and recipe-area hosts have areas, so any
        // other screen yields null. A non-null result therefore means callers can cast the screen
        // to RecipeAreaHost.
        if (!(screen instanceof AbstractContainerScreen<?> containerScreen)
                || !(screen instanceof RecipeAreaHost host)) {
            return null;
        }
        // Event mouse coordinates are screen-space; areas are relative to the gui origin.
        double gx = mouseX - containerScreen.getGuiLeft();
        double gy = mouseY - containerScreen.getGuiTop();
        for (RecipeAreaHost.RecipeArea definition : host.recipeAreas()) {
            // Bounds are half-open: an area at x 10 with width 20 covers gx from 10 up to but not
            // including 30. The first listed area containing the point wins.
            if (gx >= definition.x() && gx < definition.x() + definition.width()
                    && gy >= definition.y() && gy < definition.y() + definition.height()) {
                return definition;
            }
        }
        return null;
    }

    /** A left click on an area opens the catalyst's recipes. */
    private static void onMouseClicked(ScreenEvent.MouseButtonPressed.Pre event) {
        // Button 0 is the left mouse button; any other button passes through untouched.
        if (event.getButton() != 0) {
            return;
        }
        RecipeAreaHost.RecipeArea area = hovered(event.getScreen(), event.getMouseX(), event.getMouseY());
        if (area == null) {
            return;
        }
        ItemStack catalyst = ((RecipeAreaHost) event.getScreen()).recipeCatalyst();
        if (catalyst.isEmpty()) {
            return;
        }
        show(EmiStack.of(catalyst));
        // Cancelling the pre event keeps the screen itself from also receiving this click.
        event.setCanceled(true);
    }

    /**
     * A single category listing the catalyst as a workstation opens
     * directly; otherwise the catalyst's uses are shown.
     */
    private static void show(EmiStack catalyst) {
        EmiRecipeManager manager = EmiApi.getRecipeManager();
        List<EmiRecipeCategory> categories = new ArrayList<>();
        for (EmiRecipeCategory category : manager.getCategories()) {
            for (EmiIngredient station : manager.getWorkstations(category)) {
                if (contains(station, catalyst)) {
                    categories.add(category);
                    // Breaking here adds each category once, even when several of its workstations
                    // show the catalyst.
                    break;
                }
            }
        }
        // Zero matches, or several ambiguous ones, fall back to the list of everything that uses
        // the catalyst.
        if (categories.size() == 1) {
            EmiApi.displayRecipeCategory(categories.get(0));
        } else {
            EmiApi.displayUses(catalyst);
        }
    }

    private static boolean contains(EmiIngredient station, EmiStack catalyst) {
        for (EmiStack candidate : station.getEmiStacks()) {
            // A match is any stack among the workstation ingredient's alternatives that equals the
            // catalyst.
            if (candidate.isEqual(catalyst)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hover hint; areas whose content carries its own tooltip opt out via
     * {@code ownTooltip}.
     */
    private static void onRender(ScreenEvent.Render.Post event) {
        RecipeAreaHost.RecipeArea area = hovered(event.getScreen(), event.getMouseX(), event.getMouseY());
        if (area == null || area.ownTooltip()) {
            return;
        }
        // The hint is drawn on the post-render event so it lies on top of the finished screen, at
        // the cursor.
        event.getGuiGraphics().renderComponentTooltip(
                Minecraft.getInstance().font,
                List.of(Component.translatable("nautec.jei.show_recipes")
                        .withStyle(ChatFormatting.DARK_GRAY)),
                event.getMouseX(), event.getMouseY());
    }
}
