// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class Fluids {
	public static final Fluid EMPTY = register("empty", new Vanilla(() -> Items.AIR));
	public static final Fluid WATER = register("water", new Vanilla(() -> Items.WATER_BUCKET));
	public static final Fluid LAVA = register("lava", new Vanilla(() -> Items.LAVA_BUCKET));

	private Fluids() {}

	private static Fluid register(String name, Fluid fluid) { return Registry.register(BuiltInRegistries.FLUID, name, fluid); }

	// The source forms of vanilla's EmptyFluid, WaterFluid and LavaFluid; the bucket is looked up late, as Items needs these.
	private static final class Vanilla extends Fluid {
		private final Supplier<Item> bucket;

		private Vanilla(Supplier<Item> bucket) { this.bucket = bucket; }

		@Override
		public Item getBucket() { return bucket.get(); }

		@Override
		public boolean isSource(FluidState state) { return this != EMPTY; }
	}
}
