/*
 * Laser crafting matrix menu, bound to its block entity and showing three machine slots.
 */
package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.menu.NTMachineMenu;
import com.briveren.nautec.content.blockentities.LaserCraftingMatrixBlockEntity;
import com.briveren.nautec.registries.NTMenuTypes;

public class LaserCraftingMatrixMenu extends NTMachineMenu<LaserCraftingMatrixBlockEntity> {
    public LaserCraftingMatrixMenu(int containerId, LaserCraftingMatrixBlockEntity blockEntity) {
        super(NTMenuTypes.LASER_CRAFTING_MATRIX.get(), containerId, blockEntity);
        // A count of 3 from index 0 covers container slots 0, 1 and 2.
        addMachineSlots(0, 3, 44, 35);
    }
}
