// Stand-in for Minecraft's ClientTooltipComponent.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.util.FormattedCharSequence;

public interface ClientTooltipComponent {
	int getHeight();

	int getWidth(Font font);

	static ClientTooltipComponent create(FormattedCharSequence text) { return new ClientTextTooltip(text); }
}
