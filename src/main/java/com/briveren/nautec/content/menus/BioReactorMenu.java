/*
 * Bio reactor menu showing the product slot and, as a second group, the nutrient slots.
 */
package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.menu.NTAbstractContainerMenu;
import com.briveren.nautec.content.blockentities.multiblock.controller.BioReactorBlockEntity;
import com.briveren.nautec.registries.NTMenuTypes;

public class BioReactorMenu extends NTAbstractContainerMenu<BioReactorBlockEntity> {
    public BioReactorMenu(int containerId, BioReactorBlockEntity blockEntity) {
        super(NTMenuTypes.BIO_REACTOR.get(), containerId, blockEntity);
        addMachineSlots(0, 1, 134, 35);
        // nutrientSlot(0) is 1 and the count is 1 here, so this adds machine slot 1.
        addMachineSlots(blockEntity.nutrientSlot(0), blockEntity.getNutrientSlotCount(), 8, 35);
    }
}
