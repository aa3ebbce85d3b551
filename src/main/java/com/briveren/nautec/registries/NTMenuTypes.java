package com.briveren.nautec.registries;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.content.blockentities.AbyssalEnchanterBlockEntity;
import com.briveren.nautec.content.blockentities.GraftingStationBlockEntity;
import com.briveren.nautec.content.blockentities.IncubatorBlockEntity;
import com.briveren.nautec.content.blockentities.LaserCraftingMatrixBlockEntity;
import com.briveren.nautec.content.blockentities.MixerBlockEntity;
import com.briveren.nautec.content.blockentities.MutatorBlockEntity;
import com.briveren.nautec.content.blockentities.generators.CombustionDynamoBlockEntity;
import com.briveren.nautec.content.blockentities.multiblock.controller.BioReactorBlockEntity;
import com.briveren.nautec.content.blockentities.multiblock.controller.IndustrialBioReactorBlockEntity;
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
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class NTMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, Nautec.MODID);

    public static final Supplier<MenuType<MixerMenu>> MIXER = register("mixer", MixerMenu::new, MixerBlockEntity::new, NTBlocks.MIXER);
    public static final Supplier<MenuType<LaserCraftingMatrixMenu>> LASER_CRAFTING_MATRIX =
            register("laser_crafting_matrix", LaserCraftingMatrixMenu::new, LaserCraftingMatrixBlockEntity::new, NTBlocks.LASER_CRAFTING_MATRIX);
    public static final Supplier<MenuType<AbyssalEnchanterMenu>> ABYSSAL_ENCHANTER =
            register("abyssal_enchanter", AbyssalEnchanterMenu::new, AbyssalEnchanterBlockEntity::new, NTBlocks.ABYSSAL_ENCHANTER);
    public static final Supplier<MenuType<IncubatorMenu>> INCUBATOR =
            register("incubator", IncubatorMenu::new, IncubatorBlockEntity::new, NTBlocks.INCUBATOR);
    public static final Supplier<MenuType<MutatorMenu>> MUTATOR =
            register("mutator", MutatorMenu::new, MutatorBlockEntity::new, NTBlocks.MUTATOR);
    public static final Supplier<MenuType<BioReactorMenu>> BIO_REACTOR =
            register("bio_reactor", BioReactorMenu::new, BioReactorBlockEntity::new, NTBlocks.BIO_REACTOR);
    public static final Supplier<MenuType<IndustrialBioReactorMenu>> INDUSTRIAL_BIO_REACTOR =
            register("industrial_bio_reactor", IndustrialBioReactorMenu::new, IndustrialBioReactorBlockEntity::new, NTBlocks.INDUSTRIAL_BIO_REACTOR);
    public static final Supplier<MenuType<CombustionDynamoMenu>> COMBUSTION_DYNAMO =
            register("combustion_dynamo", CombustionDynamoMenu::new, CombustionDynamoBlockEntity::new, NTBlocks.COMBUSTION_DYNAMO);
    public static final Supplier<MenuType<GraftingStationMenu>> GRAFTING_STATION =
            register("grafting_station", GraftingStationMenu::new, GraftingStationBlockEntity::new, NTBlocks.GRAFTING_STATION);

    private NTMenuTypes() {
    }

    // On the client a menu holds its own copy of the machine, whose slots the server keeps in step.
    private static <M extends AbstractContainerMenu, B extends BlockEntity> Supplier<MenuType<M>> register(
            String name, BiFunction<Integer, B, M> menu, BlockEntityType.BlockEntitySupplier<B> machine, DeferredBlock<?> block) {
        return MENUS.register(name, () -> new MenuType<>((containerId, inventory) ->
                menu.apply(containerId, machine.create(BlockPos.ZERO, block.get().defaultBlockState())), FeatureFlags.VANILLA_SET));
    }
}
