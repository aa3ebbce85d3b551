/*
 * Exercises the EMI plugin end to end. Each test builds a level with ten chained bacteria strains,
 * enchantments, tags, a grafting data map and one recipe of each machine type, then registers the
 * plugin into a recording registry and opens the mixer screen. The tests read what the plugin
 * registered (categories, pages, workstations, comparisons) and render pages to check their
 * widgets and text. They drive the mixer's recipe handler and transfer planning, and they click or
 * drop onto machine screens to check filters, exclusion areas and recipe areas.
 */
package com.briveren.nautec.compat.emi;

import static org.junit.jupiter.api.Assertions.*;

import com.briveren.nautec.*;
import com.briveren.nautec.api.bacteria.*;
import com.briveren.nautec.api.client.screen.*;
import com.briveren.nautec.api.menu.NTAbstractContainerMenu;
import com.briveren.nautec.client.screen.*;
import com.briveren.nautec.compat.emi.recipes.*;
import com.briveren.nautec.content.bacteria.SimpleBacteriaStats;
import com.briveren.nautec.content.blockentities.*;
import com.briveren.nautec.content.menus.*;
import com.briveren.nautec.content.menus.RecipeTransfer.Entry;
import com.briveren.nautec.content.recipes.*;
import com.briveren.nautec.content.recipes.utils.IngredientWithCount;
import com.briveren.nautec.content.spawner.ConfinedSpawnerBlockEntity;
import com.briveren.nautec.data.*;
import com.briveren.nautec.data.maps.BacteriaObtainValue;
import com.briveren.nautec.mixin.GuideRecipeResultMixin;
import com.briveren.nautec.network.RecipeTransferPayload;
import com.briveren.nautec.registries.*;
import com.briveren.nautec.tags.NTTags;
import com.briveren.nautec.utils.BacteriaHelper;

import dev.emi.emi.api.*;
import dev.emi.emi.api.recipe.*;
import dev.emi.emi.api.recipe.handler.*;
import dev.emi.emi.api.stack.*;
import dev.emi.emi.api.widget.*;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTextTooltip;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.fml.Launcher;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Unchecked warnings are suppressed for the casts from registry maps and pages to generic types
 * such as EmiRecipeHandler<MixerMenu> and NTEmiRecipe<LaserCraftingRecipe>.
 */
@SuppressWarnings("unchecked")
class NTEmiPluginTest {
    /**
     * One book with count 1, reused as the input of the transformation, etching, laser,
     * augmentation and feeding recipes and as a planned transfer entry.
     */
    private static final IngredientWithCount BOOK = new IngredientWithCount(Ingredient.of(Items.BOOK), 1);
    private static final ItemStack FURNACE = new ItemStack(Items.FURNACE);
    private static final BlockPos POS = new BlockPos(1, 0, 0);
    /**
     * Five books offered to filters and ghost slots; the spawner filter and the mixer ghost slot
     * each keep a single book of them.
     */
    private static final EmiStack BOOKS = EmiStack.of(new ItemStack(Items.BOOK, 5));
    /**
     * Static so the static helpers below can read it; world() replaces it before every test, so
     * nothing registered carries over.
     */
    private static RecordingEmiRegistry registry;
    /**
     * Rebuilt in world() as an aquarine sword stack with the infused status set, used as
     * augmentation input and as the expected infusion output.
     */
    private static ItemStack infusedSword;
    private final Minecraft minecraft = Minecraft.getInstance();
    /**
     * These four come from the mixer screen that world() opens, so every handler, plan and drop
     * call works on that one menu and its block entity.
     */
    private EmiRecipeHandler<MixerMenu> handler;
    private AbstractContainerScreen<MixerMenu> mixer;
    private MixerMenu menu;
    private Inventory inventory;

    // Strains s0 -> s1 -> ... -> s9, s0 grafted from the crystal cradle; s0 makes books, s1 furnaces
    @BeforeEach
    void world() {
        // The strain keyed empty is given a book product, yet the registration test expects no bio
        // reactor page for it.
        var world = Launcher.level().entry(strain("empty"), bacteria(Items.BOOK));
        for (int i = 0; i < 10; i++) {
            // Only s0 and s1 get a product; s2 to s9 pass null, and no bio reactor page is
            // expected for s2.
            world.entry(strain("s" + i), bacteria(i == 0 ? Items.BOOK : i == 1 ? Items.FURNACE : null));
            // Nine mutation recipes, each turning the previous strain into the next with a bucket,
            // which form the chain the lineage pages count along.
            if (i > 0) world.recipe(Nautec.rl("mutate" + i), new BacteriaMutationRecipe(strain("s" + (i - 1)), strain("s" + i), Ingredient.of(Items.BUCKET), 12.5f));
        }
        // A curse with no supported items and max level 1; once tagged curse below, its laser
        // enchanting recipe gets no page.
        var curse = new Enchantment(Component.literal("Curse"), HolderSet.direct(), 1);
        // The infused status is written onto a new stack so recipes and expected outputs can
        // compare against it.
        infusedSword = NTItems.AQUARINE_SWORD.toStack();
        NTDataComponentsUtils.setInfusedStatus(infusedSword, true);
        // Sharpness lists only the aquarine sword with max level 5, the level the laser selector
        // starts at. Lava joins the oil tag, giving the combustion dynamo a lava page at 40 FE/t.
        // The crystal cradle grafts s0 only in the ocean biome. Of the three enchanting recipes,
        // only sharpness gets a page, since nope is not registered and binding_curse is tagged
        // curse. The mix recipe needs two books and one bucket per set, while mix_fluid has no
        // item input or output.
        world.entry(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("sharpness")),
                        new Enchantment(Component.literal("Sharpness"), HolderSet.direct(BuiltInRegistries.ITEM.wrapAsHolder(NTItems.AQUARINE_SWORD.get())), 5))
                .entry(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("binding_curse")), curse)
                .tag(TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("curse")), curse)
                .tag(NTTags.Fluids.OIL, Fluids.LAVA)
                .dataMap(NTDataMaps.BACTERIA_OBTAINING, ResourceKey.create(Registries.BLOCK, Nautec.rl("crystal_cradle")),
                        new BacteriaObtainValue(strain("s0"), ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("ocean"))))
                .recipe(Nautec.rl("forge"), new PressureForgingRecipe(Ingredient.of(Items.BOOK), FURNACE, 100, 0.5f, 100))
                .recipe(Nautec.rl("resonance"), new ResonanceCraftingRecipe(Ingredient.of(Items.BOOK), FURNACE, 0.7f))
                .recipe(Nautec.rl("transform"), new ItemTransformationRecipe(BOOK, FURNACE, 40, 0.3f, 500))
                .recipe(Nautec.rl("catalyst"), new AquaticCatalystChannelingRecipe(Ingredient.of(Items.BOOK), 1000, 300, 0.5f))
                .recipe(Nautec.rl("etch"), new ItemEtchingRecipe(BOOK, FURNACE, 30))
                .recipe(Nautec.rl("mix"), new MixingRecipe(List.of(new IngredientWithCount(Ingredient.of(Items.BOOK), 2),
                        new IngredientWithCount(Ingredient.of(Items.BUCKET), 1)), FluidStack.EMPTY, FURNACE, FluidStack.EMPTY))
                .recipe(Nautec.rl("mix_fluid"), new MixingRecipe(List.of(), new FluidStack(Fluids.WATER, 1000), ItemStack.EMPTY, new FluidStack(Fluids.LAVA, 500)))
                .recipe(Nautec.rl("laser"), new LaserCraftingRecipe(List.of(BOOK), List.of(), List.of(FURNACE, new ItemStack(Items.BUCKET)), List.of(), 50, 100, 0.5f))
                .recipe(Nautec.rl("enchant"), enchanting("sharpness"))
                .recipe(Nautec.rl("enchant_unknown"), enchanting("nope"))
                .recipe(Nautec.rl("enchant_curse"), enchanting("binding_curse"))
                .recipe(Nautec.rl("augment"), new AugmentationRecipe(List.of(new IngredientWithCount(Ingredient.of(infusedSword), 1), BOOK),
                        List.of(NTItems.CLAW_ROBOT_ARM.toStack()), ResourceKey.create(NTRegistries.AUGMENT_TYPE, Nautec.rl("speed")), "nautec.jei.info.machine_parts"))
                .recipe(Nautec.rl("additive"), new CombustionAdditiveRecipe(Ingredient.of(Items.BOOK), 1.5f, 0.5f, 200))
                .recipe(Nautec.rl("feed_tag"), new ColonyFeedingRecipe(BOOK, Optional.of(new BacteriaSelector(Nautec.rl("warm"), true)), 300))
                .build();
        // A fresh recording registry for each test; the plugin fills its maps and lists, which the
        // tests then read directly.
        registry = new RecordingEmiRegistry();
        new NTEmiPlugin().register(registry);
        // The handler is looked up by menu type; if none was registered it is null and the
        // crafting tests fail.
        handler = (EmiRecipeHandler<MixerMenu>) registry.recipeHandlers.get(NTMenuTypes.MIXER.get());
        // Opening the mixer makes it the client screen, which the recipe handler, the plans and
        // the drops all run against.
        mixer = (AbstractContainerScreen<MixerMenu>) open(NTMenuTypes.MIXER.get());
        menu = mixer.getMenu();
        inventory = minecraft.player.getInventory();
    }

    /**
     * Keys a strain in the mod's bacteria registry; page ids repeat this namespace and path, as in
     * /bio_reactor/nautec/s0.
     */
    private static ResourceKey<Bacteria> strain(String path) {
        return ResourceKey.create(NTRegistries.BACTERIA_KEY, Nautec.rl(path));
    }

    /**
     * Every strain gets the same stats and ranges; a null product builds a resource with a null id
     * instead of failing.
     */
    private static Bacteria bacteria(Item product) {
        return new Bacteria(new SimpleBacteriaStats(new StatRange<>(0.5f, 1f)), new StatRange<>(10, 50), 1.0,
                new Bacteria.Resource(product == null ? null : BuiltInRegistries.ITEM.getKey(product)));
    }

    /**
     * Laser enchanting for a vanilla-namespaced enchantment with a reagent of two buckets; the
     * selector test expects 10 at max level 5, that is 2 × 5.
     */
    private static LaserEnchantingRecipe enchanting(String enchantment) {
        return new LaserEnchantingRecipe(ResourceLocation.withDefaultNamespace(enchantment), new IngredientWithCount(Ingredient.of(Items.BUCKET), 2), 1.0);
    }

    private static EmiRecipe recipe(String path) {
        // Matches on the full id nautec:path; orElseThrow turns an absent page into a
        // NoSuchElementException, which fails the test.
        return registry.recipes.stream().filter(r -> Nautec.rl(path).equals(r.getId())).findFirst().orElseThrow();
    }

    private static List<Widget> widgets(EmiRecipe recipe) {
        // Each call builds a new holder and new widget instances, so clicks on one list are not
        // seen in another.
        var holder = new RecordingWidgetHolder();
        recipe.addWidgets(holder);
        return holder.widgets;
    }

    private static List<String> drawn(GuiGraphics graphics, GuiGraphics.Kind kind) {
        return graphics.drawn.stream().filter(drawn -> drawn.kind() == kind).map(GuiGraphics.Drawn::text).toList();
    }

    private static List<String> texts(List<Widget> widgets) {
        var graphics = new GuiGraphics();
        // Renders every widget with the mouse at (-1, -1), and only plain strings are kept, so
        // tooltip text is left out.
        widgets.forEach(widget -> widget.render(graphics, -1, -1, 0));
        return drawn(graphics, GuiGraphics.Kind.STRING);
    }

    private static List<String> texts(String recipe) {
        return texts(widgets(recipe(recipe)));
    }

    private static long count(List<Widget> widgets, Predicate<Widget> test) {
        return widgets.stream().filter(test).count();
    }

    private static boolean outputSlot(Widget widget) {
        // Output item slots only: tanks also extend SlotWidget and are excluded, and a slot counts
        // only once a recipe is attached to it.
        return widget instanceof SlotWidget slot && !(widget instanceof TankWidget) && slot.getRecipe() != null;
    }

    private static boolean shows(EmiIngredient ingredient, Item item) {
        // True when any stack of the ingredient is the item, so a tag or multi-item ingredient
        // matches on any of its members.
        return ingredient.getEmiStacks().stream().anyMatch(stack -> stack.getItemStack().getItem() == item);
    }

    @Test
    void registersCategoriesAndRecipesFromEverySource() {
        assertEquals(18, registry.categories.size());
        // every category but item transformation (its relay is only the icon) has workstations
        assertEquals(List.of(NTEmiPlugin.ITEM_TRANSFORMATION), registry.categories.stream().filter(c -> !registry.workstations.containsKey(c)).toList());
        // The plugin also adds workstations to vanilla's smelting category, and the laser
        // purification smelter must come first.
        assertTrue(shows(registry.getWorkstations(VanillaEmiRecipeCategories.SMELTING).getFirst(), NTBlocks.LASER_PURIFICATION_SMELTER.asItem()));
        var ids = registry.recipes.stream().map(r -> r.getId().getPath()).toList();
        assertTrue(ids.containsAll(List.of("etch", "augment", "resonance", "/derived/mutation/nautec/s0/nautec/s1",
                "/derived/incubation/nautec/s1", "/derived/feeding/nautec/s0")));
        // unknown and curse enchantments, the empty strain and strains without a product give no page
        assertFalse(ids.contains("enchant_unknown") || ids.contains("enchant_curse") || ids.contains("/bio_reactor/nautec/empty")
                || ids.contains("/bio_reactor/nautec/s2"));
        // The nine lineage pages match the nine mutation recipes, next to five EAS infusion pages
        // and seven info pages.
        assertEquals(List.of(9L, 5L, 7L), List.of("/strain_lineage/", "/eas_infusion/", "/info/").stream()
                .map(prefix -> ids.stream().filter(id -> id.startsWith(prefix)).count()).toList());
    }

    @Test
    void machinePagesFollowTheirRecipe() {
        // Building and rendering every page once means any page that throws fails this test before
        // the targeted checks run.
        registry.recipes.forEach(recipe -> texts(widgets(recipe)));
        // While the configured acid usage is above zero, the forge page shows one acid tank.
        assertEquals(1, count(widgets(recipe("forge")), w -> w instanceof TankWidget));
        int acid = NTConfig.pressureForgeAcidUsage;
        // At zero usage, a fresh page over the same recipe has no tank; the config value is
        // static, so it is put back for later tests.
        NTConfig.pressureForgeAcidUsage = 0;
        assertEquals(0, count(widgets(new PressureForgingEmiRecipe(Nautec.rl("dry"), ((NTEmiRecipe<PressureForgingRecipe>) recipe("forge")).recipe())), w -> w instanceof TankWidget));
        NTConfig.pressureForgeAcidUsage = acid;
        assertEquals(1, count(widgets(recipe("mix")), NTEmiPluginTest::outputSlot));
        var fluidMix = widgets(recipe("mix_fluid"));
        // mix_fluid has an empty item output, so it has no output slot, and it has two tanks:
        // water in and lava out.
        assertEquals(0, count(fluidMix, NTEmiPluginTest::outputSlot));
        assertEquals(2, count(fluidMix, w -> w instanceof TankWidget));
        // The transformation recipe's last argument, 500, is shown as the minimum energy rate.
        assertTrue(texts("transform").contains("Min 500 FE/t"));
        assertTrue(texts("catalyst").contains("3 FE/t"));
        // 60 is 1.5 × the 40 FE/t shown on the lava dynamo page, and 10s is 200 ticks at 20 ticks
        // per second.
        assertTrue(texts("additive").containsAll(List.of("60 FE/t on oil", "Lasts 10s")));
    }

    @Test
    void bacteriaAndBuiltInPages() {
        // s9 sits nine mutations below s0, and the page's first string counts them.
        var lineage = widgets(recipe("/strain_lineage/nautec/s9"));
        assertEquals("9 mutation steps", texts(lineage).getFirst());
        assertEquals(8, count(lineage, w -> w instanceof SlotWidget), "rows are capped at the last eight steps");
        // s0 has a product, so its reactor page describes placement; s1's page says its rate comes
        // from its parent.
        assertTrue(texts("/bio_reactor/nautec/s0").stream().anyMatch(text -> text.startsWith("When placed:")));
        assertTrue(texts("/bio_reactor/nautec/s1").contains("Production rate inherited from its parent"));
        var grafting = recipe("/grafting/nautec/crystal_cradle/nautec/s0");
        assertTrue(texts(widgets(grafting)).contains("Only in minecraft:ocean"));
        // The grafted output must equal the max-stat dish for s0, built the same way as the
        // expected stack.
        assertTrue(grafting.getOutputs().getFirst().isEqual(EmiStack.of(BacteriaHelper.getMaxStatDish(strain("s0"), minecraft.level.registryAccess()))));
        assertTrue(texts("feed_tag").contains("#nautec:warm"));
        // Infusion pages are keyed by item; this one takes the plain aquarine sword and yields the
        // stack with the infused status.
        var infusion = recipe("/eas_infusion/nautec/aquarine_sword");
        assertTrue(infusion.getOutputs().getFirst().isEqual(EmiStack.of(infusedSword)));
        assertTrue(infusion.getInputs().getFirst().getEmiStacks().getFirst().isEqual(EmiStack.of(NTItems.AQUARINE_SWORD)));
        // Joined by spaces, all rendered strings must equal the one translated hint formatted with
        // 7.5.
        assertEquals(Component.translatable("nautec.jei.eas_infusion.hint", 7.5F).getString(), String.join(" ", texts(widgets(infusion))));
        assertTrue(texts("/combustion_dynamo/minecraft/lava").containsAll(List.of("Output: 40 FE/t", "1 mB burns for 2 ticks")));
    }

    @Test
    void laserEnchantingSelectorWrapsAndOverenchants() {
        var page = recipe("enchant");
        // The page's recipe is a mutable selection; the clicks below change its level, and
        // transfer() and this one widget list follow it.
        var selection = ((NTEmiRecipe<LaserEnchantingEmiRecipe.Selection>) page).recipe();
        var widgets = widgets(page);
        // The selector is the last widget added to the page.
        var selector = widgets.getLast();
        assertEquals(5, selection.level());
        assertTrue(selection.transfer().getFirst().ingredient().test(new ItemStack(Items.BOOK)));

        // Each left click at (75, 43) raises the level by one: 5 to 6 here, then 6 to 7.
        selector.mouseClicked(75, 43, 0);
        assertTrue(selector.mouseClicked(75, 43, 0));
        assertEquals(7, selection.level());
        // Above max level 5, the first transfer entry switches from a book to the aquarine sword.
        assertTrue(selection.transfer().getFirst().ingredient().test(NTItems.AQUARINE_SWORD.toStack()));
        assertEquals(10, selection.transfer().get(1).count(), "the reagent stops growing at the max level");
        assertTrue(shows(((SlotWidget) widgets.get(2)).getStack(), NTItems.AQUARINE_SWORD.get()));
        // The energy, XP and cost strings are read at level 7, from the same list the clicks
        // changed.
        assertTrue(texts(widgets).containsAll(List.of("350,000 FE/t", "35.0M FE", "175,000 mB XP", "Cost x100")));

        // A third left click from the top level 7 wraps to 1.
        selector.mouseClicked(75, 43, 0);
        assertEquals(1, selection.level());
        // A right click at (40, 43) is not handled, and the call returns false.
        assertFalse(selector.mouseClicked(40, 43, 1));
        // A left click there steps down, wrapping from 1 back to 7.
        selector.mouseClicked(40, 43, 0);
        assertEquals(7, selection.level());
    }

    @Test
    void comparisonsSplitByStrainAndComponents() {
        var access = minecraft.level.registryAccess();
        // Dishes for s0 and s1 share the petri dish item, so the comparison must tell them apart
        // by strain, while a copy still matches.
        var s0 = BacteriaHelper.getMaxStatDish(strain("s0"), access);
        var byStrain = registry.comparisons.get(NTItems.PETRI_DISH.get());
        assertTrue(byStrain.compare(EmiStack.of(s0), EmiStack.of(s0.copy())));
        assertFalse(byStrain.compare(EmiStack.of(s0), EmiStack.of(BacteriaHelper.getMaxStatDish(strain("s1"), access))));
        // The sword comparison separates the infused stack from a plain one, and the first
        // stack-after entry places the infused sword after the plain sword.
        assertFalse(registry.comparisons.get(NTItems.AQUARINE_SWORD.get()).compare(EmiStack.of(infusedSword), EmiStack.of(NTItems.AQUARINE_SWORD)));
        var after = registry.stacksAfter.getFirst();
        assertTrue(after.stack().isEqual(EmiStack.of(infusedSword)) && after.other().isEqual(EmiStack.of(NTItems.AQUARINE_SWORD)));
    }

    // The mixin answers the guide's recipeHasResult (true) for machine recipes, else leaves it alone (null)
    private static Boolean guideAsks(Recipe<?> recipe, Item item) throws Exception {
        // Invoked reflectively: setAccessible allows the call whatever the method's access, and
        // the null target works only because the method is static.
        var hook = GuideRecipeResultMixin.class.getDeclaredMethod("nautec$machineResults", RecipeHolder.class, Item.class, CallbackInfoReturnable.class);
        hook.setAccessible(true);
        // The hook's answer is read from this callback; if the hook sets nothing, getReturnValue
        // gives null.
        var result = new CallbackInfoReturnable<Boolean>();
        hook.invoke(null, new RecipeHolder<>(Nautec.rl("asked"), recipe), item, result);
        return result.getReturnValue();
    }

    @Test
    void guideCountsMachineRecipeResults() throws Exception {
        var laser = ((NTEmiRecipe<LaserCraftingRecipe>) recipe("laser")).recipe();
        // The bucket is the laser recipe's second output, so the guide gets true; the book is only
        // an input, so it gets null.
        assertTrue(guideAsks(laser, Items.BUCKET));
        assertNull(guideAsks(laser, Items.BOOK));
        // An additive recipe has no item result, so the hook leaves the answer unset.
        assertNull(guideAsks(new CombustionAdditiveRecipe(Ingredient.of(Items.BOOK), 1, 1, 1), Items.BOOK));
        // Laser enchanting counts as having the enchanted book as its result.
        assertTrue(guideAsks(enchanting("sharpness"), Items.ENCHANTED_BOOK));
    }

    // Guis are centred in a 427 x 240 window: at (125, 37) for machines, (125, 70) the spawner, (125, 80) the rest.
    private <T extends Screen> T show(T screen) {
        // Returns the same screen typed as given, so tests can call its own methods such as
        // filterSlotAreas.
        minecraft.setScreen(screen);
        return screen;
    }

    private Screen open(MenuType<?> type) {
        // Builds the menu type's registered screen with container id 1 and reads it back from the
        // client, where create leaves it open.
        MenuScreens.create(type, minecraft, 1, Component.literal("Machine"));
        return minecraft.screen;
    }

    private String tooltip(EmiRecipe recipe) {
        // Lines are joined with |, a line that is not a plain text tooltip fails the cast, and no
        // lines give an empty string.
        return String.join("|", handler.getTooltip(recipe, new EmiCraftContext<>(mixer, 1)).stream()
                .map(line -> ((ClientTextTooltip) line).text().getString()).toList());
    }

    private RecipeTransfer.Plan plan(Entry... wanted) {
        // Plans the wanted entries against the player's inventory and the mixer's block entity; a
        // null plan means some entry names a slot the menu lacks.
        return RecipeTransfer.plan(minecraft.player, menu, menu.blockEntity, List.of(wanted), true);
    }

    private boolean drop(Screen screen, EmiIngredient stack, Rect2i area) {
        // Drops one pixel inside the area's corner, using only the first registered drag-drop
        // handler.
        return registry.dragDropHandlers.getFirst().dropStack(screen, stack, area.getX() + 1, area.getY() + 1);
    }

    private List<Bounds> excluded(Screen screen) {
        var areas = new ArrayList<Bounds>();
        // Asks only the first exclusion provider and collects its bounds in the order they are
        // added.
        registry.exclusionAreas.getFirst().addExclusionArea(screen, areas::add);
        return areas;
    }

    @Test
    void craftingSendsThePayloadAndTheServerMovesTheItems() {
        // Seven books and three buckets, where the mix needs two books and one bucket per set.
        inventory.setItem(0, new ItemStack(Items.BOOK, 7));
        inventory.setItem(1, new ItemStack(Items.BUCKET, 3));
        assertTrue(handler.craft(recipe("mix"), new EmiCraftContext<>(mixer, 1)));
        // Amount 1 moves one set, two books, into the mixer's slot 0.
        assertEquals(2, menu.blockEntity.getItem(0).getCount());
        // An amount above one moves every set that fits: two more.
        assertTrue(handler.craft(recipe("mix"), new EmiCraftContext<>(mixer, 2)));
        // With 5 books and 2 buckets left, 5 / 2 rounds down to 2 sets, which the buckets also
        // allow, so the slot ends at 2 + 4 = 6 books.
        assertEquals(6, menu.blockEntity.getItem(0).getCount());
        // A payload for a menu no longer open moves nothing.
        PacketDistributor.sendToServer(new RecipeTransferPayload(menu.containerId + 1, List.of(new Entry(0, Ingredient.of(Items.BOOK), 1)), false));
        // One of the seven books is left after six moved, and the mismatched payload leaves it
        // there.
        assertEquals(1, inventory.getItem(0).getCount());
    }

    @Test
    void planFollowsTheInventoryAndTheMachineSlots() {
        inventory.setItem(0, new ItemStack(Items.BOOK, 3));
        inventory.setItem(1, new ItemStack(Items.BUCKET, 16));
        Entry books = new Entry(0, Ingredient.of(Items.BOOK), 2);
        // Entries share the inventory; an empty slot takes the matching item held most; no plan for a slot the menu lacks.
        assertArrayEquals(new boolean[] {false, true, true}, plan(books, new Entry(1, Ingredient.of(Items.BOOK), 2), new Entry(2, Ingredient.of(Items.FURNACE), 1)).missing());
        // The entry accepts books or buckets; buckets are held most, so 16 / 3 rounds down to 5
        // sets.
        assertEquals(5, plan(new Entry(0, Ingredient.of(Items.BOOK, Items.BUCKET), 3)).sets());
        assertNull(plan(books, new Entry(8, Ingredient.of(Items.BOOK), 1)));
        // Buckets stack to 16: six more fit beside ten.
        menu.blockEntity.setItem(1, new ItemStack(Items.BUCKET, 10));
        // At three buckets per set, the six free places hold two sets, though the inventory could
        // supply five.
        assertEquals(2, plan(new Entry(1, Ingredient.of(Items.BUCKET), 3)).sets());
    }

    // Only the first slot of each missing ingredient is washed.
    @Test
    void tooltipsAndWashSayNothingMissingOrFull() {
        // The fluid mix has no item inputs, so there is nothing to move.
        assertEquals("Nothing to transfer", tooltip(recipe("mix_fluid")));
        inventory.setItem(1, new ItemStack(Items.BUCKET, 1));
        // One bucket and no books is not a full set.
        assertEquals(EmiRecipeHandler.NOT_ENOUGH_INGREDIENTS.getString(), tooltip(recipe("mix")));
        var widgets = widgets(recipe("mix"));
        var graphics = new GuiGraphics();
        // Translucent red (0x44FF0000) is drawn over slots still missing; the bucket is held, so
        // only the first book slot is expected.
        handler.render(recipe("mix"), new EmiCraftContext<>(mixer, 1), widgets, graphics);
        var washes = graphics.drawn.stream().filter(drawn -> drawn.color() == 0x44FF0000)
                .map(wash -> new Bounds(wash.x(), wash.y(), wash.width(), wash.height())).toList();
        assertEquals(List.of(widgets.stream().filter(widget -> widget instanceof SlotWidget slot && shows(slot.getStack(), Items.BOOK))
                .findFirst().orElseThrow().getBounds()), washes);
        inventory.setItem(0, new ItemStack(Items.BOOK, 2));
        // Two books and the bucket make one full set, so the tooltip is empty.
        assertEquals("", tooltip(recipe("mix")));
        menu.blockEntity.setItem(1, FURNACE.copy());
        // A furnace already in slot 1 leaves the planned transfer without room.
        assertEquals("The machine has no room", tooltip(recipe("mix")));
    }

    @Test
    void spawnerFiltersTakeDropsOnlyWhileThePanelIsOpen() {
        minecraft.level.setBlock(POS, NTBlocks.CONFINED_SPAWNER.get().defaultBlockState(), 3);
        // Placing the spawner block creates its block entity, which is read back at the same
        // position.
        var spawner = (ConfinedSpawnerBlockEntity) minecraft.level.getBlockEntity(POS);
        var screen = show(new ConfinedSpawnerScreen(spawner));
        Rect2i slot = screen.filterSlotAreas().get(2);
        // While the filter panel is closed, the drop is refused and nothing is excluded.
        assertFalse(drop(screen, BOOKS, slot));
        assertEquals(List.of(), excluded(screen));
        // Clicking at (285, 78) opens the panel, whose bounds start at x 301, the spawner gui's
        // left edge 125 plus 176.
        Launcher.click(screen, 285, 78, 0);
        assertEquals(List.of(new Bounds(301, 70, 62, 44)), excluded(screen));
        assertTrue(drop(screen, BOOKS, slot));
        assertTrue(spawner.filter(2).item().is(Items.BOOK));
        // The five-book stack is stored as one book.
        assertEquals(1, spawner.filter(2).item().getCount());
    }

    @Test
    void distributorRequestsGoToTheSelectedTarget() {
        minecraft.level.setBlock(POS, NTBlocks.DISTRIBUTOR.get().defaultBlockState(), 3);
        var distributor = (DistributorBlockEntity) minecraft.level.getBlockEntity(POS);
        var screen = show(new DistributorScreen(distributor));
        // Item slot 4 refuses drops until the click at (200, 90) selects a target; the requests
        // below are read back under target 3.
        assertFalse(drop(screen, BOOKS, screen.itemSlotArea(4)));
        Launcher.click(screen, 200, 90, 0);
        assertTrue(drop(screen, BOOKS, screen.itemSlotArea(4)));
        // A filled bucket requests its fluid.
        assertTrue(drop(screen, EmiStack.of(Items.WATER_BUCKET), screen.fluidSlotArea(1)));
        // Both the item and the fluid request are stored under target 3.
        assertTrue(distributor.itemRequest(3, 4).is(Items.BOOK));
        assertEquals(Fluids.WATER, distributor.fluidRequest(3, 1).getFluid());
    }

    @Test
    void tapFiltersOpenFromTheScreensControls() {
        minecraft.level.setBlock(POS, NTBlocks.CONDUIT_TAP.get().defaultBlockState(), 3);
        var tap = (ConduitTapBlockEntity) minecraft.level.getBlockEntity(POS);
        var screen = show(new ConduitTapScreen(tap));
        // Before any control is clicked, item slot 0 takes nothing.
        assertFalse(drop(screen, BOOKS, screen.itemSlotArea(0)));
        Launcher.click(screen, 285, 90, 0);
        // Slot 1 still refuses after the click at (285, 90); drops land only after the click at
        // (155, 90).
        assertFalse(drop(screen, BOOKS, screen.itemSlotArea(1)));
        Launcher.click(screen, 155, 90, 0);
        assertTrue(drop(screen, BOOKS, screen.itemSlotArea(1)));
        // A 250 mB water stack sets fluid filter 8 to water.
        assertTrue(drop(screen, EmiStack.of(Fluids.WATER, 250), screen.fluidSlotArea(8)));
        assertTrue(tap.itemFilter(1).is(Items.BOOK));
        assertEquals(Fluids.WATER, tap.fluidFilter(8).getFluid());
    }

    // The mixer's slot 0 sits at gui (35, 17), its ghost slot 4 at (35, 53).
    @Test
    void onlyEmptyGhostSlotsTakeAnItem() {
        // Ghost slot 4 at gui (35, 53) plus the mixer's origin (125, 37) gives screen (160, 90);
        // slot 0 likewise lands at (160, 54).
        Rect2i ghost = new Rect2i(160, 90, 16, 16);
        // An empty stack is refused, and so is a drop onto the real input slot 0.
        assertFalse(drop(mixer, EmiStack.EMPTY, ghost));
        assertFalse(drop(mixer, BOOKS, new Rect2i(160, 54, 16, 16)));
        // The ghost slot keeps one book of the five.
        assertTrue(drop(mixer, BOOKS, ghost));
        assertEquals(1, menu.blockEntity.getItem(4).getCount());
        // A filled ghost slot refuses another item, and the book stays.
        assertFalse(drop(mixer, EmiStack.of(Items.BUCKET), ghost));
        assertTrue(menu.blockEntity.getItem(4).is(Items.BOOK));
    }

    @Test
    void machineScreensExcludeTheirSideConfigTab() {
        // The closed tab is 22 pixels square at x 301, the gui's right edge at 125 + 176; clicking
        // at (305, 45) opens it to 66 pixels square.
        assertEquals(List.of(new Bounds(301, 41, 22, 22)), excluded(mixer));
        Launcher.click(mixer, 305, 45, 0);
        assertEquals(List.of(new Bounds(301, 41, 66, 66)), excluded(mixer));
        // The grafting station has no side config tab, so nothing is excluded.
        assertEquals(List.of(), excluded(open(NTMenuTypes.GRAFTING_STATION.get())));
    }

    @Test
    void clickingARecipeAreaShowsTheCatalystsRecipes() {
        var displayed = EmiApi.displayed();
        int before = displayed.size();
        // The arrow spans gui x 116 to 138 (exclusive), y 35 to 51.
        assertFalse(Launcher.click(mixer, 263, 77, 0));
        // A right click is ignored even inside the arrow.
        assertFalse(Launcher.click(mixer, 245, 77, 1));
        assertTrue(Launcher.click(mixer, 245, 77, 0));
        // The mixer serves one category, so that category itself is displayed.
        assertEquals(NTEmiPlugin.MIXING, displayed.getLast());
        // The bio reactor serves two categories, so its uses are shown.
        assertTrue(Launcher.click(open(NTMenuTypes.BIO_REACTOR.get()), 230, 77, 0));
        assertTrue(((EmiStack) displayed.getLast()).isEqual(EmiStack.of(NTBlocks.BIO_REACTOR)));
        // The same arrow area over a block entity whose state is air shows nothing, and the click
        // returns false.
        var air = show(new NTMachineScreen<>(new MixerMenu(2, new MixerBlockEntity(BlockPos.ZERO, Blocks.AIR.defaultBlockState())),
                inventory, Component.literal("Air"), List.of(new RecipeAreaHost.RecipeArea(116, 35, 22, 16, false)), true));
        assertFalse(Launcher.click(air, 245, 77, 0));
        // Only the mixer's category and the bio reactor's stack were added.
        assertEquals(before + 2, displayed.size());
    }

    @Test
    void hoveringAnAreaHintsUnlessItsContentHasItsOwnTooltip() {
        var inside = new GuiGraphics();
        // Hovering the arrow at (245, 77) draws the hint as the only tooltip.
        Launcher.render(mixer, inside, 245, 77);
        assertEquals(List.of("Show recipes"), drawn(inside, GuiGraphics.Kind.TOOLTIP));
        var dynamo = (AbstractContainerScreen<?>) open(NTMenuTypes.COMBUSTION_DYNAMO.get());
        ((NTAbstractContainerMenu<?>) dynamo.getMenu()).blockEntity.setItem(0, FURNACE.copy());
        var flame = new GuiGraphics();
        Launcher.render(dynamo, flame, 210, 77);
        // Only the item's name is shown, and the area hint is left out.
        assertEquals(List.of(FURNACE.getHoverName().getString()), drawn(flame, GuiGraphics.Kind.TOOLTIP));
    }
}
