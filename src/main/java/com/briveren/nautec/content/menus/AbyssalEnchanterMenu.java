/*
 * Abyssal enchanter menu, bound to its block entity and showing two machine slots.
 */
package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.menu.NTMachineMenu;
import com.briveren.nautec.content.blockentities.AbyssalEnchanterBlockEntity;
import com.briveren.nautec.registries.NTMenuTypes;

public class AbyssalEnchanterMenu extends NTMachineMenu<AbyssalEnchanterBlockEntity> {
    public AbyssalEnchanterMenu(int containerId, AbyssalEnchanterBlockEntity blockEntity) {
        super(NTMenuTypes.ABYSSAL_ENCHANTER.get(), containerId, blockEntity);
        // Two slots counted from machine slot 0, so container slots 0 and 1.
        addMachineSlots(0, 2, 44, 35);
    }
}
