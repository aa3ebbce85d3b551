/*
 * Registers a block entity type for each machine that has one, named after its block's registry
 * path, and pairs each type with its factory and block in an Entry. Blocks reach their entry
 * through suppliers in NTBlocks, and NTMenuTypes uses an entry's create to build a machine at the
 * world origin for a client menu. An Entry is itself a supplier of the type, so it can stand
 * wherever a type supplier is taken.
 */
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

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class NTBlockEntities {
    /**
     * Every type below is added here; none is built until this register runs.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, Nautec.MODID);

    /**
     * Reading NTBlocks.MIXER here initialises NTBlocks, which refers back to these entries only
     * inside lambdas, so loading either class first does not read an unset field.
     */
    public static final Entry<MixerBlockEntity> MIXER = register(MixerBlockEntity::new, NTBlocks.MIXER);
    public static final Entry<LaserCraftingMatrixBlockEntity> LASER_CRAFTING_MATRIX =
            register(LaserCraftingMatrixBlockEntity::new, NTBlocks.LASER_CRAFTING_MATRIX);
    public static final Entry<AbyssalEnchanterBlockEntity> ABYSSAL_ENCHANTER = register(AbyssalEnchanterBlockEntity::new, NTBlocks.ABYSSAL_ENCHANTER);
    public static final Entry<IncubatorBlockEntity> INCUBATOR = register(IncubatorBlockEntity::new, NTBlocks.INCUBATOR);
    public static final Entry<MutatorBlockEntity> MUTATOR = register(MutatorBlockEntity::new, NTBlocks.MUTATOR);
    public static final Entry<BioReactorBlockEntity> BIO_REACTOR = register(BioReactorBlockEntity::new, NTBlocks.BIO_REACTOR);
    public static final Entry<IndustrialBioReactorBlockEntity> INDUSTRIAL_BIO_REACTOR =
            register(IndustrialBioReactorBlockEntity::new, NTBlocks.INDUSTRIAL_BIO_REACTOR);
    public static final Entry<CombustionDynamoBlockEntity> COMBUSTION_DYNAMO = register(CombustionDynamoBlockEntity::new, NTBlocks.COMBUSTION_DYNAMO);
    public static final Entry<GraftingStationBlockEntity> GRAFTING_STATION = register(GraftingStationBlockEntity::new, NTBlocks.GRAFTING_STATION);
    public static final Entry<ConfinedSpawnerBlockEntity> CONFINED_SPAWNER = register(ConfinedSpawnerBlockEntity::new, NTBlocks.CONFINED_SPAWNER);
    public static final Entry<DistributorBlockEntity> DISTRIBUTOR = register(DistributorBlockEntity::new, NTBlocks.DISTRIBUTOR);
    public static final Entry<ConduitTapBlockEntity> CONDUIT_TAP = register(ConduitTapBlockEntity::new, NTBlocks.CONDUIT_TAP);
    public static final Entry<DeepSeaReservoirBlockEntity> DEEP_SEA_RESERVOIR =
            register(DeepSeaReservoirBlockEntity::new, NTBlocks.DEEP_SEA_RESERVOIR);

    private NTBlockEntities() {
    }

    // Named after its block
    private static <T extends BlockEntity> Entry<T> register(BlockEntityType.BlockEntitySupplier<T> factory, DeferredBlock<?> block) {
        // The name is the block's path, so the mixer block gets a type named mixer in the mod's
        // namespace; getKey reads the holder's key without the block existing yet, while
        // block.get() waits inside the supplier until the type is built, and build(null) passes no
        // data-fixer type.
        return new Entry<>(BLOCK_ENTITIES.register(block.getKey().location().getPath(),
                () -> BlockEntityType.Builder.of(factory, block.get()).build(null)), factory, block);
    }

    // A registered type with its factory and block, from which a placed machine block and a client menu build the machine
    public record Entry<T extends BlockEntity>(Supplier<BlockEntityType<T>> type, BlockEntityType.BlockEntitySupplier<T> factory,
                                               DeferredBlock<?> block) implements Supplier<BlockEntityType<T>> {
        @Override
        public BlockEntityType<T> get() {
            // Resolves the registered type, so it works only once the register has run.
            return type.get();
        }

        public T create(BlockPos pos) {
            // Builds a new block entity at pos with the block's default state rather than any
            // placed state; NTMenuTypes calls it with BlockPos.ZERO for a client menu.
            return factory.create(pos, block.get().defaultBlockState());
        }
    }
}
