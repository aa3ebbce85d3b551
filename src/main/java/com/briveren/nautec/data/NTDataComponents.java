/*
 * Registers the mod's two item data component types under its mod id: bacteria, which stores a
 * bacteria instance on a stack, and infused, a boolean flag. The holders give their types only
 * once this deferred register has run, so they must not be read before then.
 */
package com.briveren.nautec.data;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.data.components.ComponentBacteriaStorage;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class NTDataComponents {
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, Nautec.MODID);

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ComponentBacteriaStorage>> BACTERIA =
            COMPONENTS.register("bacteria", () -> DataComponentType.<ComponentBacteriaStorage>builder().build());
    // Set on aquarine tools infused with EAS
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> INFUSED =
            COMPONENTS.register("infused", () -> DataComponentType.<Boolean>builder().build());

    private NTDataComponents() {
    }
}
