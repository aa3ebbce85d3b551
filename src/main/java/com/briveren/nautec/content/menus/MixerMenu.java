/*
 * Mixer menu showing eight machine slots as two groups of four.
 */
package com.briveren.nautec.content.menus;

import com.briveren.nautec.api.menu.NTMachineMenu;
import com.briveren.nautec.content.blockentities.MixerBlockEntity;
import com.briveren.nautec.registries.NTMenuTypes;

public class MixerMenu extends NTMachineMenu<MixerBlockEntity> {
    public MixerMenu(int containerId, MixerBlockEntity blockEntity) {
        super(NTMenuTypes.MIXER.get(), containerId, blockEntity);
        addMachineSlots(0, 4, 35, 17);
        // The second group continues at index 4, so slots 4 to 7 follow slots 0 to 3.
        addMachineSlots(4, 4, 35, 53);
    }
}
