package com.briveren.nautec.content.spawner;

import com.briveren.nautec.registries.NTBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ConfinedSpawnerBlockEntity extends BlockEntity {
    public static final int FILTER_SLOTS = 6;

    private final SpawnerFilterEntry[] filters = new SpawnerFilterEntry[FILTER_SLOTS];

    public ConfinedSpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(NTBlockEntities.CONFINED_SPAWNER.get(), pos, state);
    }

    // The filter in a slot, null when the slot is empty.
    @Nullable
    public SpawnerFilterEntry filter(int slot) {
        return filters[slot];
    }

    public void setFilter(int slot, SpawnerFilterEntry entry) {
        if (slot >= 0 && slot < FILTER_SLOTS) {
            filters[slot] = entry;
            setChanged();
        }
    }
}
