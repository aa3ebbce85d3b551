package com.briveren.nautec.capabilities.bacteria;

import com.briveren.nautec.api.bacteria.BacteriaInstance;

// Bacteria slots of an object, such as a dish's one slot.
public interface IBacteriaStorage {
    /**
     * Sets the bacteria held in the given slot of this object.
     */
    void setBacteria(int slot, BacteriaInstance bacteria);
}
