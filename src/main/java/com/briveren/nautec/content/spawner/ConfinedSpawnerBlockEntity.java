/*
 * Gives the confined spawner a block entity with FILTER_SLOTS filter slots and reads each slot
 * back as a spawner filter entry.
 */
package com.briveren.nautec.content.spawner;

import com.briveren.nautec.content.blockentities.FilterBlockEntity;
import com.briveren.nautec.registries.NTBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ConfinedSpawnerBlockEntity extends FilterBlockEntity {
    public static final int FILTER_SLOTS = 6;

    public ConfinedSpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(NTBlockEntities.CONFINED_SPAWNER.get(), pos, state, 1, FILTER_SLOTS, 0);
    }

    // An empty slot gives the filter of the empty stack.
    public SpawnerFilterEntry filter(int slot) {
        // Uses the record constructor, not SpawnerFilterEntry.of, so the stack's count is kept.
        return new SpawnerFilterEntry(item(0, slot));
    }
}
