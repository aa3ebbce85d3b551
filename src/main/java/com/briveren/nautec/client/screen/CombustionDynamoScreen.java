/*
 * Shows the combustion dynamo's machine screen with its flame as the one recipe area. When the
 * flame is hovered, it also shows the name of the additive held in the block entity's slot 0.
 */
package com.briveren.nautec.client.screen;

import com.briveren.nautec.api.client.screen.NTMachineScreen;
import com.briveren.nautec.content.menus.CombustionDynamoMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

// The combustion dynamo; its flame is the recipe area and names the additive it burns when hovered.
public class CombustionDynamoScreen extends NTMachineScreen<CombustionDynamoMenu> {
    /**
     * Offsets are gui-relative; render passes them to isHovering, which adds the gui's left and
     * top.
     */
    private static final RecipeArea FLAME = new RecipeArea(81, 36, 14, 14, true);

    public CombustionDynamoScreen(CombustionDynamoMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, List.of(FLAME), true);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Drawn first, so the tooltip lands on top of the rest of the screen.
        super.render(graphics, mouseX, mouseY, partialTick);
        // Read from slot 0 on every frame; an empty slot shows no tooltip.
        ItemStack additive = menu.blockEntity.getItem(0);
        if (!additive.isEmpty() && isHovering(FLAME.x(), FLAME.y(), FLAME.width(), FLAME.height(), mouseX, mouseY)) {
            graphics.renderTooltip(font, additive.getHoverName(), mouseX, mouseY);
        }
    }
}
