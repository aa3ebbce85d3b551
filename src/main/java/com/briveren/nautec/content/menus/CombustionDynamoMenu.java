package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.menu.NTMachineMenu;
import com.briveren.nautec.content.blockentities.generators.CombustionDynamoBlockEntity;
import com.briveren.nautec.registries.NTBlocks;
import com.briveren.nautec.registries.NTMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class CombustionDynamoMenu extends NTMachineMenu<CombustionDynamoBlockEntity> {
    public CombustionDynamoMenu(int containerId, Inventory inventory) {
        this(containerId, new CombustionDynamoBlockEntity(BlockPos.ZERO, NTBlocks.COMBUSTION_DYNAMO.get().defaultBlockState()));
    }

    public CombustionDynamoMenu(int containerId, CombustionDynamoBlockEntity blockEntity) {
        super(NTMenuTypes.COMBUSTION_DYNAMO.get(), containerId, blockEntity);
        addMachineSlot(0, 80, 53);
    }
}
