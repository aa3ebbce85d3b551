package com.briveren.nautec.content.reservoir;

import com.briveren.nautec.registries.NTBlockEntities;
import com.briveren.nautec.transfer.resource.FluidResource;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

// The reservoir's store, held by its core block: one fluid at a time, up to the capacity.
public class DeepSeaReservoirBlockEntity extends BlockEntity {
    public static final long CAPACITY = 256_000;

    private ReservoirFluid contents = ReservoirFluid.EMPTY;

    public DeepSeaReservoirBlockEntity(BlockPos pos, BlockState state) {
        super(NTBlockEntities.DEEP_SEA_RESERVOIR.get(), pos, state);
    }

    public ReservoirFluid contents() {
        return contents;
    }

    public long capacity() {
        return CAPACITY;
    }

    // Adds what fits of amount and returns how much that was; another fluid, or none, is refused
    public long fill(FluidResource resource, long amount) {
        // && binds tighter than ||: an empty store accepts any fluid, and a filled one accepts
        // only an equal resource.
        if (resource.isEmpty() || !contents.isEmpty() && !contents.resource().equals(resource)) {
            return 0;
        }
        // Clamped to the space left: with 250,000 held and 10,000 offered, 6,000 is filled.
        long filled = Math.min(amount, CAPACITY - contents.amount());
        // When the store is empty, the offered resource becomes its contents.
        contents = new ReservoirFluid(resource, contents.amount() + filled);
        // Called even when nothing fit because the store was full.
        setChanged();
        return filled;
    }
}
