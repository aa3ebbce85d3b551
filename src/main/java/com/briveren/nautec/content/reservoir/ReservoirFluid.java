package com.briveren.nautec.content.reservoir;

import com.briveren.nautec.transfer.resource.FluidResource;

// An amount (mB) of a fluid resource held by a reservoir.
public record ReservoirFluid(FluidResource resource, long amount) {
    public static final ReservoirFluid EMPTY = new ReservoirFluid(FluidResource.EMPTY, 0);

    public boolean isEmpty() {
        // Empty if the fluid is empty or the amount is zero or below, whichever fluid is named.
        return resource.isEmpty() || amount <= 0;
    }
}
