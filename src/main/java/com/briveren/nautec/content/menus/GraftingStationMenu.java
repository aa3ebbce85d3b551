/*
 * Grafting station menu, bound to its block entity and showing two machine slots.
 */
package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.menu.NTMachineMenu;
import com.briveren.nautec.content.blockentities.GraftingStationBlockEntity;
import com.briveren.nautec.registries.NTMenuTypes;

public class GraftingStationMenu extends NTMachineMenu<GraftingStationBlockEntity> {
    public GraftingStationMenu(int containerId, GraftingStationBlockEntity blockEntity) {
        super(NTMenuTypes.GRAFTING_STATION.get(), containerId, blockEntity);
        // Two slots from index 0, so container slots 0 and 1.
        addMachineSlots(0, 2, 44, 35);
    }
}
