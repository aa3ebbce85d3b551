/*
 * Registers a menu type for nine machines, each named after its block's registry path. A type's
 * factory ignores the player inventory and hands the menu a new block entity made by the machine's
 * entry at BlockPos.ZERO, so the menu on that side never points at a block in the world.
 */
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

import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class NTMenuTypes {
    /**
     * Every type below is added here and built only when this register runs.
     */
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, Nautec.MODID);

    /**
     * The entry argument reads NTBlockEntities fields directly, so that class loads before this
     * one finishes initialising.
     */
    public static final Supplier<MenuType<MixerMenu>> MIXER = register(MixerMenu::new, NTBlockEntities.MIXER);
    public static final Supplier<MenuType<LaserCraftingMatrixMenu>> LASER_CRAFTING_MATRIX =
            register(LaserCraftingMatrixMenu::new, NTBlockEntities.LASER_CRAFTING_MATRIX);
    public static final Supplier<MenuType<AbyssalEnchanterMenu>> ABYSSAL_ENCHANTER =
            register(AbyssalEnchanterMenu::new, NTBlockEntities.ABYSSAL_ENCHANTER);
    public static final Supplier<MenuType<IncubatorMenu>> INCUBATOR = register(IncubatorMenu::new, NTBlockEntities.INCUBATOR);
    public static final Supplier<MenuType<MutatorMenu>> MUTATOR = register(MutatorMenu::new, NTBlockEntities.MUTATOR);
    public static final Supplier<MenuType<BioReactorMenu>> BIO_REACTOR = register(BioReactorMenu::new, NTBlockEntities.BIO_REACTOR);
    public static final Supplier<MenuType<IndustrialBioReactorMenu>> INDUSTRIAL_BIO_REACTOR =
            register(IndustrialBioReactorMenu::new, NTBlockEntities.INDUSTRIAL_BIO_REACTOR);
    public static final Supplier<MenuType<CombustionDynamoMenu>> COMBUSTION_DYNAMO =
            register(CombustionDynamoMenu::new, NTBlockEntities.COMBUSTION_DYNAMO);
    public static final Supplier<MenuType<GraftingStationMenu>> GRAFTING_STATION =
            register(GraftingStationMenu::new, NTBlockEntities.GRAFTING_STATION);

    private NTMenuTypes() {
    }

    // Named after the machine's block. A client menu holds its own copy of the machine, which the server keeps in step.
    private static <M extends AbstractContainerMenu, B extends BlockEntity> Supplier<MenuType<M>> register(
            BiFunction<Integer, B, M> factory, NTBlockEntities.Entry<B> machine) {
        // The path of the block's key is the name, so the mixer's menu type is named mixer like
        // its block entity type; the factory builds a new machine each time a menu opens, with
        // containerId passed through and the inventory unused, and FeatureFlags.VANILLA_SET
        // enables the type with vanilla features.
        return MENUS.register(machine.block().getKey().location().getPath(), () -> new MenuType<>((containerId, inventory) ->
                factory.apply(containerId, machine.create(BlockPos.ZERO)), FeatureFlags.VANILLA_SET));
    }
}
