package com.briveren.nautec.registries;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.content.reservoir.DeepSeaReservoirBlock;
import com.briveren.nautec.content.reservoir.DeepSeaReservoirPartBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class NTBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(Nautec.MODID);

    public static final DeferredBlock<Block> PRESSURE_FORGE = machine("pressure_forge");
    public static final DeferredBlock<Block> RESONANCE_CHAMBER = machine("resonance_chamber");
    public static final DeferredBlock<Block> PRISMARINE_RELAY = machine("prismarine_relay");
    public static final DeferredBlock<Block> AQUATIC_CATALYST = machine("aquatic_catalyst");
    public static final DeferredBlock<Block> ADVANCED_AQUATIC_CATALYST = machine("advanced_aquatic_catalyst");
    public static final DeferredBlock<Block> MIXER = machine("mixer");
    public static final DeferredBlock<Block> LASER_CRAFTING_MATRIX = machine("laser_crafting_matrix");
    public static final DeferredBlock<Block> ABYSSAL_ENCHANTER = machine("abyssal_enchanter");
    public static final DeferredBlock<Block> MUTATOR = machine("mutator");
    public static final DeferredBlock<Block> INCUBATOR = machine("incubator");
    public static final DeferredBlock<Block> BIO_REACTOR = machine("bio_reactor");
    public static final DeferredBlock<Block> INDUSTRIAL_BIO_REACTOR = machine("industrial_bio_reactor");
    public static final DeferredBlock<Block> COMBUSTION_DYNAMO = machine("combustion_dynamo");
    public static final DeferredBlock<Block> LASER_PURIFICATION_SMELTER = machine("laser_purification_smelter");
    public static final DeferredBlock<Block> AUGMENTATION_STATION = machine("augmentation_station");
    public static final DeferredBlock<Block> GRAFTING_STATION = machine("grafting_station");
    public static final DeferredBlock<Block> CRYSTAL_CRADLE = machine("crystal_cradle");
    public static final DeferredBlock<Block> BACTERIAL_ENRICHMENT_CATALYST = machine("bacterial_enrichment_catalyst");
    public static final DeferredBlock<DeepSeaReservoirBlock> DEEP_SEA_RESERVOIR =
            BLOCKS.registerBlock("deep_sea_reservoir", DeepSeaReservoirBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<DeepSeaReservoirPartBlock> DEEP_SEA_RESERVOIR_PART =
            BLOCKS.registerBlock("deep_sea_reservoir_part", DeepSeaReservoirPartBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<Block> CONFINED_SPAWNER = machine("confined_spawner");
    public static final DeferredBlock<Block> DISTRIBUTOR = machine("distributor");
    public static final DeferredBlock<Block> CONDUIT_TAP = machine("conduit_tap");

    private NTBlocks() {
    }

    // A machine block with its block item, so it can stand as a workstation or icon
    private static DeferredBlock<Block> machine(String name) {
        DeferredBlock<Block> block = BLOCKS.registerBlock(name, Block::new, BlockBehaviour.Properties.of());
        NTItems.ITEMS.registerSimpleBlockItem(block);
        return block;
    }
}
