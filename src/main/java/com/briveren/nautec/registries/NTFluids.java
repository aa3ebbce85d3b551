/*
 * Registers two fluids, each paired with a bucket item, through FluidEntry. Each entry makes a
 * bare Fluid subclass that reports every state as a source and points to its bucket, then
 * registers the bucket, which stacks to one and holds that fluid.
 */
package com.briveren.nautec.registries;

import com.briveren.nautec.Nautec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class NTFluids {
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(Registries.FLUID, Nautec.MODID);

    public static final FluidEntry ETCHING_ACID = new FluidEntry("etching_acid");
    public static final FluidEntry EAS = new FluidEntry("eas");

    private NTFluids() {
    }

    // A still fluid and the bucket that holds it
    public static final class FluidEntry {
        private final DeferredHolder<Fluid, Fluid> still;
        private final DeferredItem<BucketItem> bucket;

        private FluidEntry(String name) {
            // getBucket and the bucket's still.get() are both read only when called, so the fluid
            // and the bucket can each refer to the other though the fluid registers first.
            still = FLUIDS.register(name, () -> new Fluid() {
                @Override
                public Item getBucket() {
                    return bucket.get();
                }

                @Override
                public boolean isSource(FluidState state) {
                    // Every state counts as a source, so the fluid has no flowing form.
                    return true;
                }
            });
            bucket = NTItems.ITEMS.registerItem(name + "_bucket",
                    properties -> new BucketItem(still.get(), properties), new Item.Properties().stacksTo(1));
        }

        public Fluid getStillFluid() {
            return still.get();
        }

        public DeferredItem<BucketItem> getBucket() {
            return bucket;
        }
    }
}
