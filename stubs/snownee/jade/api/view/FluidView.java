// Stand-in for Jade's FluidView.
package snownee.jade.api.view;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.fluid.JadeFluidObject;

public class FluidView {
	public final JadeFluidObject fluid;
	public final long current;
	public final long max;

	/**
	 * Stores raw amounts only; Jade's FluidView also computes a display overlay and fill ratio,
	 * which this stub omits.
	 */
	public FluidView(JadeFluidObject fluid, long max) {
		this.fluid = fluid;
		this.current = fluid.isEmpty() ? 0 : fluid.getAmount();
		this.max = max;
	}

	// The fluid travels by registry id; its component changes are codec work, which is not rebuilt here.
	public static CompoundTag writeDefault(JadeFluidObject fluid, long capacity) {
		CompoundTag tag = new CompoundTag();
		tag.putString("fluid", BuiltInRegistries.FLUID.getKey(fluid.getType()).toString());
		tag.putLong("amount", fluid.getAmount());
		tag.putLong("capacity", capacity);
		return tag;
	}

	public static FluidView readDefault(CompoundTag tag) {
		long capacity = tag.getLong("capacity");
		return capacity <= 0 ? null : new FluidView(JadeFluidObject.of(BuiltInRegistries.FLUID.get(ResourceLocation.parse(tag.getString("fluid"))), tag.getLong("amount")), capacity);
	}
}
