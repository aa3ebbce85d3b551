/*
 * Registers the mod's blocks under its mod id, most through machine, which pairs each block with a
 * plain block item. A machine given a supplier of its NTBlockEntities entry becomes a
 * MachineBlock; the rest are bare Blocks. The suppliers are lambdas, so initialising this class
 * never reads NTBlockEntities, which in turn reads these fields directly.
 */
package com.briveren.nautec.registries;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.content.blocks.MachineBlock;
import com.briveren.nautec.content.reservoir.DeepSeaReservoirBlock;
import com.briveren.nautec.content.reservoir.DeepSeaReservoirPartBlock;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.Nullable;

public final class NTBlocks {
    /**
     * Holds every block below; they are created only when this register runs, not when the fields
     * are set.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(Nautec.MODID);

    public static final DeferredBlock<Block> PRESSURE_FORGE = machine("pressure_forge");
    public static final DeferredBlock<Block> RESONANCE_CHAMBER = machine("resonance_chamber");
    public static final DeferredBlock<Block> PRISMARINE_RELAY = machine("prismarine_relay");
    public static final DeferredBlock<Block> AQUATIC_CATALYST = machine("aquatic_catalyst");
    public static final DeferredBlock<Block> ADVANCED_AQUATIC_CATALYST = machine("advanced_aquatic_catalyst");
    /**
     * Each lambda returns the entry field in NTBlockEntities, so the block sees the entry only
     * when the supplier is called, after both classes have loaded.
     */
    public static final DeferredBlock<Block> MIXER = machine("mixer", () -> NTBlockEntities.MIXER);
    public static final DeferredBlock<Block> LASER_CRAFTING_MATRIX = machine("laser_crafting_matrix", () -> NTBlockEntities.LASER_CRAFTING_MATRIX);
    public static final DeferredBlock<Block> ABYSSAL_ENCHANTER = machine("abyssal_enchanter", () -> NTBlockEntities.ABYSSAL_ENCHANTER);
    public static final DeferredBlock<Block> MUTATOR = machine("mutator", () -> NTBlockEntities.MUTATOR);
    public static final DeferredBlock<Block> INCUBATOR = machine("incubator", () -> NTBlockEntities.INCUBATOR);
    public static final DeferredBlock<Block> BIO_REACTOR = machine("bio_reactor", () -> NTBlockEntities.BIO_REACTOR);
    public static final DeferredBlock<Block> INDUSTRIAL_BIO_REACTOR = machine("industrial_bio_reactor", () -> NTBlockEntities.INDUSTRIAL_BIO_REACTOR);
    public static final DeferredBlock<Block> COMBUSTION_DYNAMO = machine("combustion_dynamo", () -> NTBlockEntities.COMBUSTION_DYNAMO);
    public static final DeferredBlock<Block> LASER_PURIFICATION_SMELTER = machine("laser_purification_smelter");
    public static final DeferredBlock<Block> AUGMENTATION_STATION = machine("augmentation_station");
    public static final DeferredBlock<Block> GRAFTING_STATION = machine("grafting_station", () -> NTBlockEntities.GRAFTING_STATION);
    public static final DeferredBlock<Block> CRYSTAL_CRADLE = machine("crystal_cradle");
    public static final DeferredBlock<Block> BACTERIAL_ENRICHMENT_CATALYST = machine("bacterial_enrichment_catalyst");
    /**
     * The reservoir and its part are registered with their own block classes and default
     * properties, so, unlike the machines, this class gives them no block item.
     */
    public static final DeferredBlock<DeepSeaReservoirBlock> DEEP_SEA_RESERVOIR =
            BLOCKS.registerBlock("deep_sea_reservoir", DeepSeaReservoirBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<DeepSeaReservoirPartBlock> DEEP_SEA_RESERVOIR_PART =
            BLOCKS.registerBlock("deep_sea_reservoir_part", DeepSeaReservoirPartBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<Block> CONFINED_SPAWNER = machine("confined_spawner", () -> NTBlockEntities.CONFINED_SPAWNER);
    public static final DeferredBlock<Block> DISTRIBUTOR = machine("distributor", () -> NTBlockEntities.DISTRIBUTOR);
    public static final DeferredBlock<Block> CONDUIT_TAP = machine("conduit_tap", () -> NTBlockEntities.CONDUIT_TAP);

    private NTBlocks() {
    }

    private static DeferredBlock<Block> machine(String name) {
        // A null entry selects the plain Block factory below.
        return machine(name, null);
    }

    // A machine block with its block item, so it can stand as a workstation or icon; one with a block entity creates it when placed
    private static DeferredBlock<Block> machine(String name, @Nullable Supplier<NTBlockEntities.Entry<?>> entry) {
        // The entry supplier is handed to MachineBlock unresolved; with no entry the block is a
        // vanilla Block and creates no block entity.
        Function<BlockBehaviour.Properties, Block> factory = entry == null ? Block::new : properties -> new MachineBlock(properties, entry);
        // Every machine, with or without a block entity, uses default Properties.
        DeferredBlock<Block> block = BLOCKS.registerBlock(name, factory, BlockBehaviour.Properties.of());
        // Adds a block item with the block's name to NTItems.ITEMS; reading that field loads
        // NTItems first if needed.
        NTItems.ITEMS.registerSimpleBlockItem(block);
        return block;
    }
}
