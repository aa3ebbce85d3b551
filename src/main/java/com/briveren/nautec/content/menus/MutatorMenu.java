/*
 * Mutator menu, bound to its block entity and showing one machine slot.
 */
package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.menu.NTMachineMenu;
import com.briveren.nautec.content.blockentities.MutatorBlockEntity;
import com.briveren.nautec.registries.NTMenuTypes;

public class MutatorMenu extends NTMachineMenu<MutatorBlockEntity> {
    public MutatorMenu(int containerId, MutatorBlockEntity blockEntity) {
        super(NTMenuTypes.MUTATOR.get(), containerId, blockEntity);
        // A count of 1 from index 0 gives only container slot 0.
        addMachineSlots(0, 1, 56, 35);
    }
}
