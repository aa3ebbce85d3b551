package com.briveren.nautec.content.blockentities;

import com.briveren.nautec.api.blockentities.ContainerBlockEntity;
import com.briveren.nautec.registries.NTBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

// Slots 0 to 3 take the mixing ingredients; ghost slots 4 to 7 hold the template of each.
public class MixerBlockEntity extends ContainerBlockEntity {
    public MixerBlockEntity(BlockPos pos, BlockState state) {
        // Eight slots; the numbers after the count mark 4 to 7 as ghost slots.
        super(NTBlockEntities.MIXER.get(), pos, state, 8, 4, 5, 6, 7);
    }
}
