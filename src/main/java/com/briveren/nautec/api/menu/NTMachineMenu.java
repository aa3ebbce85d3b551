package com.briveren.nautec.api.menu;

import com.briveren.nautec.api.blockentities.ContainerBlockEntity;

import net.minecraft.world.inventory.MenuType;

// The menu of a single-block machine; multiblock controllers use NTAbstractContainerMenu directly.
public abstract class NTMachineMenu<T extends ContainerBlockEntity> extends NTAbstractContainerMenu<T> {
    /**
     * Passes through to NTAbstractContainerMenu; it adds nothing yet.
     */
    protected NTMachineMenu(MenuType<?> type, int containerId, T blockEntity) {
        super(type, containerId, blockEntity);
    }
}
