/*
 * Entry point of the mod. The constructor hands each deferred register to the mod event bus and
 * adds the listeners for datapack registries, data maps, capabilities, config loading and
 * networking. It registers NTConfig.SPEC as the common config and calls client registration only
 * on a client dist. rl builds ids in the mod namespace.
 */
package com.briveren.nautec;

import com.briveren.nautec.capabilities.NTCapabilities;
import com.briveren.nautec.client.NTClient;
import com.briveren.nautec.data.NTDataComponents;
import com.briveren.nautec.data.NTDataMaps;
import com.briveren.nautec.network.NTNetwork;
import com.briveren.nautec.registries.NTBlockEntities;
import com.briveren.nautec.registries.NTBlocks;
import com.briveren.nautec.registries.NTFluids;
import com.briveren.nautec.registries.NTItems;
import com.briveren.nautec.registries.NTMenuTypes;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;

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
        NTDataComponents.COMPONENTS.register(modEventBus);
        // Listeners are added by method reference; each runs when the bus posts its event type.
        modEventBus.addListener(NTRegistries::registerDatapackRegistries);
        modEventBus.addListener(NTDataMaps::registerDataMapTypes);
        modEventBus.addListener(NTCapabilities::registerCapabilities);
        // Registering the spec lets the loader fire ModConfigEvent for it, which onLoad on the
        // next line needs in order to copy values.
        modContainer.registerConfig(ModConfig.Type.COMMON, NTConfig.SPEC);
        modEventBus.addListener(NTConfig::onLoad);
        modEventBus.addListener(NTNetwork::register);
        // NTClient is only called on a client dist, so a dedicated server never runs client
        // registration.
        if (FMLEnvironment.dist.isClient()) {
            NTClient.register(modEventBus);
        }
    }

    /**
     * For example, rl("spore") gives nautec:spore.
     */
    public static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
