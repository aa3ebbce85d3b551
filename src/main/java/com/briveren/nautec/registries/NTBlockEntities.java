package com.briveren.nautec.registries;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.content.blockentities.AbyssalEnchanterBlockEntity;
import com.briveren.nautec.content.blockentities.ConduitTapBlockEntity;
import com.briveren.nautec.content.blockentities.DistributorBlockEntity;
import com.briveren.nautec.content.blockentities.GraftingStationBlockEntity;
import com.briveren.nautec.content.blockentities.IncubatorBlockEntity;
import com.briveren.nautec.content.blockentities.LaserCraftingMatrixBlockEntity;
import com.briveren.nautec.content.blockentities.MixerBlockEntity;
import com.briveren.nautec.content.blockentities.MutatorBlockEntity;
import com.briveren.nautec.content.blockentities.generators.CombustionDynamoBlockEntity;
import com.briveren.nautec.content.blockentities.multiblock.controller.BioReactorBlockEntity;
import com.briveren.nautec.content.blockentities.multiblock.controller.IndustrialBioReactorBlockEntity;
import com.briveren.nautec.content.reservoir.DeepSeaReservoirBlockEntity;
import com.briveren.nautec.content.spawner.ConfinedSpawnerBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class NTBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, Nautec.MODID);

    public static final Supplier<BlockEntityType<MixerBlockEntity>> MIXER = register("mixer", MixerBlockEntity::new, NTBlocks.MIXER);
    public static final Supplier<BlockEntityType<LaserCraftingMatrixBlockEntity>> LASER_CRAFTING_MATRIX =
            register("laser_crafting_matrix", LaserCraftingMatrixBlockEntity::new, NTBlocks.LASER_CRAFTING_MATRIX);
    public static final Supplier<BlockEntityType<AbyssalEnchanterBlockEntity>> ABYSSAL_ENCHANTER =
            register("abyssal_enchanter", AbyssalEnchanterBlockEntity::new, NTBlocks.ABYSSAL_ENCHANTER);
    public static final Supplier<BlockEntityType<IncubatorBlockEntity>> INCUBATOR =
            register("incubator", IncubatorBlockEntity::new, NTBlocks.INCUBATOR);
    public static final Supplier<BlockEntityType<MutatorBlockEntity>> MUTATOR =
            register("mutator", MutatorBlockEntity::new, NTBlocks.MUTATOR);
    public static final Supplier<BlockEntityType<BioReactorBlockEntity>> BIO_REACTOR =
            register("bio_reactor", BioReactorBlockEntity::new, NTBlocks.BIO_REACTOR);
    public static final Supplier<BlockEntityType<IndustrialBioReactorBlockEntity>> INDUSTRIAL_BIO_REACTOR =
            register("industrial_bio_reactor", IndustrialBioReactorBlockEntity::new, NTBlocks.INDUSTRIAL_BIO_REACTOR);
    public static final Supplier<BlockEntityType<CombustionDynamoBlockEntity>> COMBUSTION_DYNAMO =
            register("combustion_dynamo", CombustionDynamoBlockEntity::new, NTBlocks.COMBUSTION_DYNAMO);
    public static final Supplier<BlockEntityType<GraftingStationBlockEntity>> GRAFTING_STATION =
            register("grafting_station", GraftingStationBlockEntity::new, NTBlocks.GRAFTING_STATION);
    public static final Supplier<BlockEntityType<ConfinedSpawnerBlockEntity>> CONFINED_SPAWNER =
            register("confined_spawner", ConfinedSpawnerBlockEntity::new, NTBlocks.CONFINED_SPAWNER);
    public static final Supplier<BlockEntityType<DistributorBlockEntity>> DISTRIBUTOR =
            register("distributor", DistributorBlockEntity::new, NTBlocks.DISTRIBUTOR);
    public static final Supplier<BlockEntityType<ConduitTapBlockEntity>> CONDUIT_TAP =
            register("conduit_tap", ConduitTapBlockEntity::new, NTBlocks.CONDUIT_TAP);
    public static final Supplier<BlockEntityType<DeepSeaReservoirBlockEntity>> DEEP_SEA_RESERVOIR =
            register("deep_sea_reservoir", DeepSeaReservoirBlockEntity::new, NTBlocks.DEEP_SEA_RESERVOIR);

    private NTBlockEntities() {
    }

    private static <T extends BlockEntity> Supplier<BlockEntityType<T>> register(
            String name, BlockEntityType.BlockEntitySupplier<T> factory, Supplier<? extends Block> block) {
        return BLOCK_ENTITIES.register(name, () -> BlockEntityType.Builder.of(factory, block.get()).build(null));
    }
}
