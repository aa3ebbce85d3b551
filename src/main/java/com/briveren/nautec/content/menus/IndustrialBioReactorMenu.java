package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.menu.NTAbstractContainerMenu;
import com.briveren.nautec.content.blockentities.multiblock.controller.IndustrialBioReactorBlockEntity;
import com.briveren.nautec.registries.NTMenuTypes;

public class IndustrialBioReactorMenu extends NTAbstractContainerMenu<IndustrialBioReactorBlockEntity> {
    public IndustrialBioReactorMenu(int containerId, IndustrialBioReactorBlockEntity blockEntity) {
        super(NTMenuTypes.INDUSTRIAL_BIO_REACTOR.get(), containerId, blockEntity);
        addMachineSlot(0, 134, 35);
        for (int i = 0; i < blockEntity.getNutrientSlotCount(); i++) {
            addMachineSlot(blockEntity.nutrientSlot(i), 8 + 18 * i, 35);
        }
    }
}
