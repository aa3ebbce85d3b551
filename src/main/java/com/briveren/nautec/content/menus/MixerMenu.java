package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.menu.NTMachineMenu;
import com.briveren.nautec.content.blockentities.MixerBlockEntity;
import com.briveren.nautec.registries.NTBlocks;
import com.briveren.nautec.registries.NTMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class MixerMenu extends NTMachineMenu<MixerBlockEntity> {
    public MixerMenu(int containerId, Inventory inventory) {
        this(containerId, new MixerBlockEntity(BlockPos.ZERO, NTBlocks.MIXER.get().defaultBlockState()));
    }

    public MixerMenu(int containerId, MixerBlockEntity blockEntity) {
        super(NTMenuTypes.MIXER.get(), containerId, blockEntity);
        for (int i = 0; i < 4; i++) {
            addMachineSlot(i, 35 + 18 * i, 17);
            addMachineSlot(4 + i, 35 + 18 * i, 53);
        }
    }
}
