package com.briveren.nautec.registries;

import com.briveren.nautec.Nautec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class NTMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, Nautec.MODID);

    private NTMenuTypes() {
    }
}
