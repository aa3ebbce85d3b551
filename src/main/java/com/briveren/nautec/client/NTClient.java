/*
 * Registers, on the mod event bus, the menu screens of the machines, the combustion dynamo and the
 * two reactors, and registers the EMI recipe areas when EMI is present. registerScreens maps each
 * menu type to a screen factory. The machine and reactor helpers build those factories around a
 * single progress-arrow area from arrow, while the combustion dynamo gets its own screen class.
 */
package com.briveren.nautec.client;

import com.briveren.nautec.api.client.screen.NTAbstractContainerScreen;
import com.briveren.nautec.api.client.screen.NTMachineScreen;
import com.briveren.nautec.api.client.screen.RecipeAreaHost.RecipeArea;
import com.briveren.nautec.api.menu.NTAbstractContainerMenu;
import com.briveren.nautec.api.menu.NTMachineMenu;
import com.briveren.nautec.client.screen.CombustionDynamoScreen;
import com.briveren.nautec.compat.emi.EmiRecipeAreas;
import com.briveren.nautec.registries.NTMenuTypes;

import java.util.List;

import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public final class NTClient {
    private NTClient() {
    }

    public static void register(IEventBus modEventBus) {
        // Both handlers run only if register is given the bus that posts RegisterMenuScreensEvent
        // and FMLClientSetupEvent.
        modEventBus.addListener(NTClient::registerScreens);
        modEventBus.addListener(NTClient::setup);
    }

    private static void setup(FMLClientSetupEvent event) {
        // EmiRecipeAreas is reached only when the mod list reports emi as loaded, which keeps that
        // compat call off the path when EMI is absent.
        if (ModList.get().isLoaded("emi")) {
            EmiRecipeAreas.register();
        }
    }

    // Each machine's progress arrow is its recipe area.
    private static void registerScreens(RegisterMenuScreensEvent event) {
        // The number is the arrow's x offset in the gui; every arrow shares y 35 and a 22 by 16
        // size from arrow.
        machine(event, NTMenuTypes.MIXER.get(), 116, true);
        machine(event, NTMenuTypes.LASER_CRAFTING_MATRIX.get(), 104, true);
        machine(event, NTMenuTypes.ABYSSAL_ENCHANTER.get(), 86, true);
        machine(event, NTMenuTypes.INCUBATOR.get(), 80, true);
        machine(event, NTMenuTypes.MUTATOR.get(), 80, true);
        // The grafting station is worked by hand and has no sides to configure.
        machine(event, NTMenuTypes.GRAFTING_STATION.get(), 86, false);
        event.register(NTMenuTypes.COMBUSTION_DYNAMO.get(), CombustionDynamoScreen::new);
        reactor(event, NTMenuTypes.BIO_REACTOR.get());
        reactor(event, NTMenuTypes.INDUSTRIAL_BIO_REACTOR.get());
    }

    private static List<RecipeArea> arrow(int x) {
        // Builds one 22x16 area at (x, 35) with its last flag false, unlike the dynamo's flame
        // area.
        return List.of(new RecipeArea(x, 35, 22, 16, false));
    }

    private static <M extends NTMachineMenu<?>> void machine(RegisterMenuScreensEvent event, MenuType<M> type, int arrowX, boolean sideConfig) {
        // The explicit type arguments fix the screen type the lambda builds, so one helper serves
        // every machine menu type.
        event.<M, NTMachineScreen<M>>register(type,
                (menu, inventory, title) -> new NTMachineScreen<>(menu, inventory, title, arrow(arrowX), sideConfig));
    }

    private static <M extends NTAbstractContainerMenu<?>> void reactor(RegisterMenuScreensEvent event, MenuType<M> type) {
        // Reactors get the plain container screen with no side-config flag and their arrow at x
        // 100.
        event.<M, NTAbstractContainerScreen<M>>register(type,
                (menu, inventory, title) -> new NTAbstractContainerScreen<>(menu, inventory, title, arrow(100)));
    }
}
