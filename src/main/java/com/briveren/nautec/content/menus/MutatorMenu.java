package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.menu.NTMachineMenu;
import com.briveren.nautec.content.blockentities.MutatorBlockEntity;
import com.briveren.nautec.registries.NTBlocks;
import com.briveren.nautec.registries.NTMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class MutatorMenu extends NTMachineMenu<MutatorBlockEntity> {
    public MutatorMenu(int containerId, Inventory inventory) {
        this(containerId, new MutatorBlockEntity(BlockPos.ZERO, NTBlocks.MUTATOR.get().defaultBlockState()));
    }

    public MutatorMenu(int containerId, MutatorBlockEntity blockEntity) {
        super(NTMenuTypes.MUTATOR.get(), containerId, blockEntity);
        addMachineSlot(0, 56, 35);
    }
}
