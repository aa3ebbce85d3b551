/*
 * Incubator menu, bound to its block entity and showing a single machine slot.
 */
package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.menu.NTMachineMenu;
import com.briveren.nautec.content.blockentities.IncubatorBlockEntity;
import com.briveren.nautec.registries.NTMenuTypes;

public class IncubatorMenu extends NTMachineMenu<IncubatorBlockEntity> {
    public IncubatorMenu(int containerId, IncubatorBlockEntity blockEntity) {
        super(NTMenuTypes.INCUBATOR.get(), containerId, blockEntity);
        // A count of 1 from index 0 gives just container slot 0.
        addMachineSlots(0, 1, 56, 35);
    }
}
