package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.menu.NTMachineMenu;
import com.briveren.nautec.content.blockentities.MixerBlockEntity;
import com.briveren.nautec.registries.NTMenuTypes;

public class MixerMenu extends NTMachineMenu<MixerBlockEntity> {
    public MixerMenu(int containerId, MixerBlockEntity blockEntity) {
        super(NTMenuTypes.MIXER.get(), containerId, blockEntity);
        for (int i = 0; i < 4; i++) {
            addMachineSlot(i, 35 + 18 * i, 17);
            addMachineSlot(4 + i, 35 + 18 * i, 53);
        }
    }
}
