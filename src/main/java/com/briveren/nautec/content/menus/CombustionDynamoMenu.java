/*
 * Combustion dynamo menu, bound to its block entity and showing one machine slot, slot 0.
 */
package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.menu.NTMachineMenu;
import com.briveren.nautec.content.blockentities.generators.CombustionDynamoBlockEntity;
import com.briveren.nautec.registries.NTMenuTypes;

public class CombustionDynamoMenu extends NTMachineMenu<CombustionDynamoBlockEntity> {
    public CombustionDynamoMenu(int containerId, CombustionDynamoBlockEntity blockEntity) {
        super(NTMenuTypes.COMBUSTION_DYNAMO.get(), containerId, blockEntity);
        // A count of 1 from index 0, so this call adds only slot 0.
        addMachineSlots(0, 1, 80, 53);
    }
}
