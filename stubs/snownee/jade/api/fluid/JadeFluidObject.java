// Stand-in for Jade's JadeFluidObject.
package snownee.jade.api.fluid;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public record JadeFluidObject(Fluid getType, long getAmount, DataComponentPatch getComponents) {
	public static JadeFluidObject of(Fluid fluid, long amount) { return of(fluid, amount, DataComponentPatch.EMPTY); }

	public static JadeFluidObject of(Fluid fluid, long amount, DataComponentPatch components) { return new JadeFluidObject(fluid, amount, components); }

	public boolean isEmpty() { return getType == Fluids.EMPTY || getAmount <= 0; }
}
