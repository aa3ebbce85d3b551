package com.briveren.nautec;

import com.briveren.nautec.registries.NTBlockEntities;
import com.briveren.nautec.registries.NTBlocks;
import com.briveren.nautec.registries.NTFluids;
import com.briveren.nautec.registries.NTItems;
import com.briveren.nautec.registries.NTMenuTypes;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Nautec.MODID)
public class Nautec {
    public static final String MODID = "nautec";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public Nautec(IEventBus modEventBus, ModContainer modContainer) {
        NTBlocks.BLOCKS.register(modEventBus);
        NTItems.ITEMS.register(modEventBus);
        NTFluids.FLUIDS.register(modEventBus);
        NTBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        NTMenuTypes.MENUS.register(modEventBus);
    }

    public static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
