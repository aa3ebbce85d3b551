package com.briveren.nautec.registries;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.content.menus.AbyssalEnchanterMenu;
import com.briveren.nautec.content.menus.BioReactorMenu;
import com.briveren.nautec.content.menus.CombustionDynamoMenu;
import com.briveren.nautec.content.menus.GraftingStationMenu;
import com.briveren.nautec.content.menus.IncubatorMenu;
import com.briveren.nautec.content.menus.IndustrialBioReactorMenu;
import com.briveren.nautec.content.menus.LaserCraftingMatrixMenu;
import com.briveren.nautec.content.menus.MixerMenu;
import com.briveren.nautec.content.menus.MutatorMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class NTMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, Nautec.MODID);

    public static final DeferredHolder<MenuType<?>, MenuType<MixerMenu>> MIXER =
            register("mixer", MixerMenu::new);
    public static final DeferredHolder<MenuType<?>, MenuType<LaserCraftingMatrixMenu>> LASER_CRAFTING_MATRIX =
            register("laser_crafting_matrix", LaserCraftingMatrixMenu::new);
    public static final DeferredHolder<MenuType<?>, MenuType<AbyssalEnchanterMenu>> ABYSSAL_ENCHANTER =
            register("abyssal_enchanter", AbyssalEnchanterMenu::new);
    public static final DeferredHolder<MenuType<?>, MenuType<IncubatorMenu>> INCUBATOR =
            register("incubator", IncubatorMenu::new);
    public static final DeferredHolder<MenuType<?>, MenuType<MutatorMenu>> MUTATOR =
            register("mutator", MutatorMenu::new);
    public static final DeferredHolder<MenuType<?>, MenuType<BioReactorMenu>> BIO_REACTOR =
            register("bio_reactor", BioReactorMenu::new);
    public static final DeferredHolder<MenuType<?>, MenuType<IndustrialBioReactorMenu>> INDUSTRIAL_BIO_REACTOR =
            register("industrial_bio_reactor", IndustrialBioReactorMenu::new);
    public static final DeferredHolder<MenuType<?>, MenuType<CombustionDynamoMenu>> COMBUSTION_DYNAMO =
            register("combustion_dynamo", CombustionDynamoMenu::new);
    public static final DeferredHolder<MenuType<?>, MenuType<GraftingStationMenu>> GRAFTING_STATION =
            register("grafting_station", GraftingStationMenu::new);

    private NTMenuTypes() {
    }

    private static <M extends AbstractContainerMenu> DeferredHolder<MenuType<?>, MenuType<M>> register(
            String name, MenuType.MenuSupplier<M> factory) {
        return MENUS.register(name, () -> new MenuType<>(factory, FeatureFlags.VANILLA_SET));
    }
}
