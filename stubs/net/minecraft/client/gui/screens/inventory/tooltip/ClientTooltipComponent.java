// Stand-in for Minecraft's ClientTooltipComponent.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.util.FormattedCharSequence;

public interface ClientTooltipComponent {
	static ClientTooltipComponent create(FormattedCharSequence text) { return new ClientTextTooltip(text); }
}
