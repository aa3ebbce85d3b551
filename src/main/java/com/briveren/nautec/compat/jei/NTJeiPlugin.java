/*
 * Registers with JEI a subtype interpreter for every bacteria item, so that their stacks are told
 * apart by the BACTERIA data component.
 */
package com.briveren.nautec.compat.jei;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.data.NTDataComponents;
import com.briveren.nautec.registries.NTItems;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * JEI finds this plugin through this annotation.
 */
@JeiPlugin
public class NTJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        // The plugin's id, built by Nautec.rl in the mod's namespace.
        return Nautec.rl("jei_plugin");
    }

    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        // Bacteria items have one subtype per value of their BACTERIA component
        ComponentSubtypeInterpreter byBacteria = new ComponentSubtypeInterpreter(new DataComponentType<?>[] {NTDataComponents.BACTERIA.get()});
        // One interpreter instance serves every bacteria item.
        for (DeferredItem<?> item : NTItems.bacteriaItems()) {
            registration.registerSubtypeInterpreter(item.get(), byBacteria);
        }
    }
}
