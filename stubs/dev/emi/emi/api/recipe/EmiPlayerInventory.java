// Stand-in for EMI's EmiPlayerInventory.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiStack;

import java.util.List;

public class EmiPlayerInventory {
	private final List<EmiStack> stacks;

	public EmiPlayerInventory(List<EmiStack> stacks) { this.stacks = stacks; }
}
