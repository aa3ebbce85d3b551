// Stand-in for NeoForge's FluidStack.
package net.neoforged.neoforge.fluids;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public final class FluidStack {
	public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);

	private final Fluid fluid;
	/**
	 * The amount is final here; NeoForge's FluidStack changes it in place with setAmount, grow and
	 * shrink.
	 */
	private final int amount;
	private DataComponentPatch components = DataComponentPatch.EMPTY;

	public FluidStack(Fluid fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
	}

	public boolean isEmpty() { return fluid == Fluids.EMPTY || amount <= 0; }

	public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : fluid; }

	public int getAmount() { return isEmpty() ? 0 : amount; }

	public DataComponentPatch getComponentsPatch() { return components; }

	public void applyComponents(DataComponentPatch changes) {
		var merged = new HashMap<>(components.changes());
		merged.putAll(changes.changes());
		components = new DataComponentPatch(Map.copyOf(merged));
	}
}
