/*
 * Writes the infused flag onto a stack; passing false stores false rather than removing the
 * component.
 */
package com.briveren.nautec.data;

import net.minecraft.world.item.ItemStack;

public final class NTDataComponentsUtils {
    private NTDataComponentsUtils() {
    }

    public static void setInfusedStatus(ItemStack stack, boolean infused) {
        stack.set(NTDataComponents.INFUSED.get(), infused);
    }
}
