package com.briveren.nautec.compat.emi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briveren.nautec.api.client.screen.NTMachineScreen;
import com.briveren.nautec.api.client.screen.RecipeAreaHost.RecipeArea;
import com.briveren.nautec.api.menu.NTAbstractContainerMenu;
import com.briveren.nautec.client.screen.ConduitTapScreen;
import com.briveren.nautec.client.screen.ConfinedSpawnerScreen;
import com.briveren.nautec.client.screen.DistributorScreen;
import com.briveren.nautec.content.blockentities.ConduitTapBlockEntity;
import com.briveren.nautec.content.blockentities.DistributorBlockEntity;
import com.briveren.nautec.content.blockentities.MixerBlockEntity;
import com.briveren.nautec.content.menus.MixerMenu;
import com.briveren.nautec.content.spawner.ConfinedSpawnerBlockEntity;
import com.briveren.nautec.registries.NTBlocks;
import com.briveren.nautec.registries.NTMenuTypes;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.api.EmiDragDropHandler;
import dev.emi.emi.api.RecordingEmiRegistry;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.Bounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Guis are centred in the 427 x 240 window: a machine gui's origin is (125, 37), the spawner's (125, 70),
// the distributor's and tap's (125, 80).
class MachineScreensTest {
    private static final BlockPos POS = new BlockPos(1, 0, 0);
    private static final EmiStack BOOKS = EmiStack.of(new ItemStack(Items.BOOK, 5));
    private static final EmiStack WATER = EmiStack.of(Fluids.WATER, 250);

    private final Minecraft minecraft = Minecraft.getInstance();
    private ClientLevel level;
    private RecordingEmiRegistry registry;
    private EmiDragDropHandler<Screen> drops;

    @BeforeEach
    void world() {
        level = Launcher.level().build();
        registry = new RecordingEmiRegistry();
        new NTEmiPlugin().register(registry);
        drops = registry.dragDropHandlers.getFirst();
    }

    private <T extends Screen> T show(T screen) {
        minecraft.setScreen(screen);
        return screen;
    }

    private Screen open(MenuType<?> type) {
        MenuScreens.create(type, minecraft, 1, Component.literal("Machine"));
        return minecraft.screen;
    }

    private boolean drop(Screen screen, EmiIngredient stack, Rect2i area) {
        return drops.dropStack(screen, stack, area.getX() + area.getWidth() / 2, area.getY() + area.getHeight() / 2);
    }

    private List<Bounds> excluded(Screen screen) {
        List<Bounds> areas = new ArrayList<>();
        registry.exclusionAreas.getFirst().addExclusionArea(screen, areas::add);
        return areas;
    }

    private static List<String> tooltips(GuiGraphics graphics) {
        return graphics.drawn.stream().filter(drawn -> drawn.kind() == GuiGraphics.Kind.TOOLTIP).map(GuiGraphics.Drawn::text).toList();
    }

    @Test
    void spawnerFiltersTakeDropsOnlyWhileThePanelIsOpen() {
        ConfinedSpawnerBlockEntity spawner = new ConfinedSpawnerBlockEntity(POS, NTBlocks.CONFINED_SPAWNER.get().defaultBlockState());
        level.setBlockEntity(spawner);
        ConfinedSpawnerScreen screen = show(new ConfinedSpawnerScreen(spawner));
        Rect2i slot = screen.filterSlotAreas().get(2);
        assertFalse(drop(screen, BOOKS, slot));
        assertEquals(List.of(), excluded(screen));
        Launcher.click(screen, 285, 78, 0);
        assertEquals(List.of(new Bounds(301, 70, 62, 44)), excluded(screen));
        assertFalse(drop(screen, WATER, slot));
        assertTrue(drop(screen, BOOKS, slot));
        assertTrue(spawner.filter(2).item().is(Items.BOOK));
        assertEquals(1, spawner.filter(2).item().getCount());
    }

    @Test
    void distributorRequestsGoToTheSelectedTarget() {
        DistributorBlockEntity distributor = new DistributorBlockEntity(POS, NTBlocks.DISTRIBUTOR.get().defaultBlockState());
        level.setBlockEntity(distributor);
        DistributorScreen screen = show(new DistributorScreen(distributor));
        assertFalse(drop(screen, BOOKS, screen.itemSlotArea(4)));
        Launcher.click(screen, 200, 90, 0);
        assertTrue(drop(screen, BOOKS, screen.itemSlotArea(4)));
        // A filled bucket requests its fluid; a dragged fluid is requested as at least a bucket.
        assertTrue(drop(screen, EmiStack.of(Items.WATER_BUCKET), screen.fluidSlotArea(1)));
        assertTrue(drop(screen, EmiStack.of(Fluids.LAVA, 250), screen.fluidSlotArea(2)));
        assertTrue(distributor.itemRequest(3, 4).is(Items.BOOK));
        assertEquals(Fluids.WATER, distributor.fluidRequest(3, 1).getFluid());
        assertEquals(1000, distributor.fluidRequest(3, 2).getAmount());
    }

    @Test
    void tapFiltersOpenFromTheScreensControls() {
        ConduitTapBlockEntity tap = new ConduitTapBlockEntity(POS, NTBlocks.CONDUIT_TAP.get().defaultBlockState());
        level.setBlockEntity(tap);
        ConduitTapScreen screen = show(new ConduitTapScreen(tap));
        assertFalse(drop(screen, BOOKS, screen.itemSlotArea(0)));
        Launcher.click(screen, 285, 90, 0);
        assertFalse(drop(screen, BOOKS, screen.itemSlotArea(1)));
        Launcher.click(screen, 155, 90, 0);
        assertTrue(drop(screen, BOOKS, screen.itemSlotArea(1)));
        assertTrue(drop(screen, WATER, screen.fluidSlotArea(8)));
        assertTrue(tap.itemFilter(1).is(Items.BOOK));
        assertEquals(Fluids.WATER, tap.fluidFilter(8).getFluid());
    }

    @Test
    void onlyEmptyGhostSlotsTakeAnItem() {
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) open(NTMenuTypes.MIXER.get());
        MixerBlockEntity mixer = ((MixerMenu) screen.getMenu()).blockEntity;
        Rect2i ghost = slotArea(screen, 4);
        assertFalse(drop(screen, EmiStack.EMPTY, ghost));
        assertFalse(drop(screen, BOOKS, slotArea(screen, 0)));
        assertTrue(drop(screen, BOOKS, ghost));
        assertEquals(1, mixer.getItem(4).getCount());
        assertFalse(drop(screen, EmiStack.of(Items.BUCKET), ghost));
        assertTrue(mixer.getItem(4).is(Items.BOOK));
    }

    private static Rect2i slotArea(AbstractContainerScreen<?> screen, int machineSlot) {
        Slot slot = screen.getMenu().slots.stream().filter(s -> s.getContainerSlot() == machineSlot).findFirst().orElseThrow();
        return new Rect2i(screen.getGuiLeft() + slot.x, screen.getGuiTop() + slot.y, 16, 16);
    }

    @Test
    void machineScreensExcludeTheirSideConfigTab() {
        Screen mixer = open(NTMenuTypes.MIXER.get());
        assertEquals(List.of(new Bounds(301, 41, 22, 22)), excluded(mixer));
        Launcher.click(mixer, 305, 45, 0);
        assertEquals(List.of(new Bounds(301, 41, 66, 66)), excluded(mixer));
        assertEquals(List.of(), excluded(open(NTMenuTypes.GRAFTING_STATION.get())));
        assertEquals(List.of(), excluded(open(NTMenuTypes.BIO_REACTOR.get())));
    }

    @Test
    void clickingARecipeAreaShowsTheCatalystsRecipes() {
        List<Object> displayed = EmiApi.displayed();
        int before = displayed.size();
        Screen mixer = open(NTMenuTypes.MIXER.get());
        // The arrow spans gui x 116 to 138 (exclusive), y 35 to 51.
        assertFalse(Launcher.click(mixer, 263, 77, 0));
        assertFalse(Launcher.click(mixer, 245, 77, 1));
        assertEquals(before, displayed.size());
        assertTrue(Launcher.click(mixer, 245, 77, 0));
        assertEquals(NTEmiPlugin.MIXING, displayed.getLast());
        // The bio reactor is a workstation of two categories, so its uses are shown.
        assertTrue(Launcher.click(open(NTMenuTypes.BIO_REACTOR.get()), 230, 77, 0));
        assertTrue(((EmiStack) displayed.getLast()).isEqual(EmiStack.of(NTBlocks.BIO_REACTOR)));
        MixerMenu airMenu = new MixerMenu(2, new MixerBlockEntity(BlockPos.ZERO, Blocks.AIR.defaultBlockState()));
        Screen air = show(new NTMachineScreen<>(airMenu, minecraft.player.getInventory(), Component.literal("Air"),
                List.of(new RecipeArea(116, 35, 22, 16, false)), true));
        assertFalse(Launcher.click(air, 245, 77, 0));
        assertEquals(before + 2, displayed.size());
    }

    @Test
    void hoveringAnAreaHintsUnlessItsContentHasItsOwnTooltip() {
        Screen mixer = open(NTMenuTypes.MIXER.get());
        GuiGraphics inside = new GuiGraphics();
        Launcher.render(mixer, inside, 245, 77);
        assertEquals(List.of("Show recipes"), tooltips(inside));
        AbstractContainerScreen<?> dynamo = (AbstractContainerScreen<?>) open(NTMenuTypes.COMBUSTION_DYNAMO.get());
        ((NTAbstractContainerMenu<?>) dynamo.getMenu()).blockEntity.setItem(0, new ItemStack(Items.FURNACE));
        GuiGraphics flame = new GuiGraphics();
        Launcher.render(dynamo, flame, 210, 77);
        assertEquals(List.of(new ItemStack(Items.FURNACE).getHoverName().getString()), tooltips(flame));
    }
}
