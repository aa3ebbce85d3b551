package com.briveren.nautec.compat.emi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briveren.nautec.NTConfig;
import com.briveren.nautec.NTRegistries;
import com.briveren.nautec.Nautec;
import com.briveren.nautec.api.bacteria.Bacteria;
import com.briveren.nautec.api.bacteria.BacteriaSelector;
import com.briveren.nautec.api.bacteria.StatRange;
import com.briveren.nautec.compat.emi.recipes.LaserEnchantingEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.PressureForgingEmiRecipe;
import com.briveren.nautec.content.bacteria.SimpleBacteriaStats;
import com.briveren.nautec.content.menus.RecipeTransfer;
import com.briveren.nautec.content.recipes.*;
import com.briveren.nautec.content.recipes.display.MachineRecipeDisplay;
import com.briveren.nautec.content.recipes.utils.IngredientWithCount;
import com.briveren.nautec.data.NTDataComponents;
import com.briveren.nautec.data.NTDataComponentsUtils;
import com.briveren.nautec.data.NTDataMaps;
import com.briveren.nautec.data.maps.BacteriaObtainValue;
import com.briveren.nautec.mixin.GuideRecipeResultMixin;
import com.briveren.nautec.registries.NTBacterias;
import com.briveren.nautec.registries.NTBlocks;
import com.briveren.nautec.registries.NTFluids;
import com.briveren.nautec.registries.NTItems;
import com.briveren.nautec.tags.NTTags;
import com.briveren.nautec.utils.BacteriaHelper;

import dev.emi.emi.api.RecordingEmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.VanillaEmiRecipeCategories;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.RecordingWidgetHolder;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.api.widget.TankWidget;
import dev.emi.emi.api.widget.Widget;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.fml.Launcher;
import net.neoforged.neoforge.fluids.FluidStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("unchecked")
class NTEmiPluginTest {
    private static final IngredientWithCount BOOK = new IngredientWithCount(Ingredient.of(Items.BOOK), 1);
    private static final ItemStack FURNACE = new ItemStack(Items.FURNACE);
    private static RecordingEmiRegistry registry;
    private static ItemStack infusedSword;

    // A chain of strains s0 -> s1 -> ... -> s9 grafted from the crystal cradle; s0 makes books and s1 furnaces
    @BeforeAll
    static void world() {
        Launcher.LevelBuilder world = Launcher.level();
        world.entry(strain("empty"), bacteria(Items.BOOK));
        for (int i = 0; i < 10; i++) {
            world.entry(strain("s" + i), bacteria(i == 0 ? Items.BOOK : i == 1 ? Items.FURNACE : null));
            if (i > 0) world.recipe(Nautec.rl("mutate" + i), new BacteriaMutationRecipe(strain("s" + (i - 1)), strain("s" + i), Ingredient.of(Items.BUCKET), 12.5f));
        }
        Enchantment sharpness = new Enchantment(Component.literal("Sharpness"),
                HolderSet.direct(BuiltInRegistries.ITEM.wrapAsHolder(NTItems.AQUARINE_SWORD.get())), 5);
        Enchantment curse = new Enchantment(Component.literal("Curse"), HolderSet.direct(), 1);
        infusedSword = NTItems.AQUARINE_SWORD.toStack();
        NTDataComponentsUtils.setInfusedStatus(infusedSword, true);
        world.entry(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("sharpness")), sharpness)
                .entry(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("binding_curse")), curse)
                .tag(TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("curse")), curse)
                .tag(NTTags.Fluids.OIL, Fluids.LAVA)
                .tag(NTTags.Fluids.EXPERIENCE, NTFluids.EAS.getStillFluid())
                .dataMap(NTDataMaps.BACTERIA_OBTAINING, ResourceKey.create(Registries.BLOCK, Nautec.rl("crystal_cradle")),
                        new BacteriaObtainValue(strain("s0"), ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("ocean"))))
                .recipe(Nautec.rl("forge"), new PressureForgingRecipe(Ingredient.of(Items.BOOK), FURNACE, 100, 0.5f, 100))
                .recipe(Nautec.rl("resonance"), new ResonanceCraftingRecipe(Ingredient.of(Items.BOOK), FURNACE, 0.7f))
                .recipe(Nautec.rl("transform"), new ItemTransformationRecipe(BOOK, FURNACE, 40, 0.3f, 0))
                .recipe(Nautec.rl("transform_powered"), new ItemTransformationRecipe(BOOK, FURNACE, 40, 0.3f, 500))
                .recipe(Nautec.rl("catalyst"), new AquaticCatalystChannelingRecipe(Ingredient.of(Items.BOOK), 1000, 300, 0.5f))
                .recipe(Nautec.rl("etch"), new ItemEtchingRecipe(BOOK, FURNACE, 30))
                .recipe(Nautec.rl("mix"), new MixingRecipe(List.of(BOOK), FluidStack.EMPTY, FURNACE, FluidStack.EMPTY))
                .recipe(Nautec.rl("mix_fluid"), new MixingRecipe(List.of(BOOK), new FluidStack(Fluids.WATER, 1000), ItemStack.EMPTY, new FluidStack(Fluids.LAVA, 500)))
                .recipe(Nautec.rl("laser"), new LaserCraftingRecipe(List.of(BOOK), List.of(), List.of(FURNACE, new ItemStack(Items.BUCKET)), List.of(), 50, 100, 0.5f))
                .recipe(Nautec.rl("enchant"), enchanting("sharpness"))
                .recipe(Nautec.rl("enchant_unknown"), enchanting("nope"))
                .recipe(Nautec.rl("enchant_curse"), enchanting("binding_curse"))
                .recipe(Nautec.rl("augment"), new AugmentationRecipe(List.of(new IngredientWithCount(Ingredient.of(infusedSword), 1), BOOK),
                        List.of(NTItems.CLAW_ROBOT_ARM.toStack()), ResourceKey.create(NTRegistries.AUGMENT_TYPE, Nautec.rl("speed")), "nautec.jei.info.machine_parts"))
                .recipe(Nautec.rl("additive"), new CombustionAdditiveRecipe(Ingredient.of(Items.BOOK), 1.5f, 0.5f, 200))
                .recipe(Nautec.rl("feed_tag"), new ColonyFeedingRecipe(BOOK, Optional.of(new BacteriaSelector(Nautec.rl("warm"), true)), 300))
                .build();
        registry = new RecordingEmiRegistry();
        new NTEmiPlugin().register(registry);
    }

    private static ResourceKey<Bacteria> strain(String path) {
        return ResourceKey.create(NTRegistries.BACTERIA_KEY, Nautec.rl(path));
    }

    private static Bacteria bacteria(Item product) {
        return new Bacteria(new SimpleBacteriaStats(new StatRange<>(0.5f, 1f)), new StatRange<>(10, 50), 1.0,
                new Bacteria.Resource(product == null ? null : BuiltInRegistries.ITEM.getKey(product)));
    }

    private static LaserEnchantingRecipe enchanting(String enchantment) {
        return new LaserEnchantingRecipe(ResourceLocation.withDefaultNamespace(enchantment), new IngredientWithCount(Ingredient.of(Items.BUCKET), 2), 1.0);
    }

    private static EmiRecipe recipe(String path) {
        return registry.recipes.stream().filter(r -> Nautec.rl(path).equals(r.getId())).findFirst().orElseThrow(() -> new AssertionError(path));
    }

    private static List<Widget> widgets(EmiRecipe recipe) {
        RecordingWidgetHolder holder = new RecordingWidgetHolder();
        recipe.addWidgets(holder);
        return holder.widgets;
    }

    private static List<String> texts(List<Widget> widgets) {
        GuiGraphics graphics = new GuiGraphics();
        widgets.forEach(widget -> widget.render(graphics, -1, -1, 0));
        return graphics.drawn.stream().filter(d -> d.kind() == GuiGraphics.Kind.STRING).map(GuiGraphics.Drawn::text).toList();
    }

    private static long count(List<Widget> widgets, Predicate<Widget> test) {
        return widgets.stream().filter(test).count();
    }

    private static boolean outputSlot(Widget widget) {
        return widget instanceof SlotWidget slot && !(widget instanceof TankWidget) && slot.getRecipe() != null;
    }

    private static boolean shows(EmiIngredient ingredient, Item item) {
        return ingredient.getEmiStacks().stream().anyMatch(stack -> stack.getItemStack().getItem() == item);
    }

    @Test
    void registersCategoriesWithWorkstations() {
        assertEquals(18, registry.categories.size());
        // every category but item transformation (its relay is only the icon) has workstations, each an item
        assertEquals(List.of(NTEmiPlugin.ITEM_TRANSFORMATION), registry.categories.stream().filter(c -> !registry.workstations.containsKey(c)).toList());
        registry.workstations.values().forEach(stations -> stations.forEach(station -> assertFalse(station.getEmiStacks().getFirst().getItemStack().isEmpty())));
        List<EmiIngredient> catalysts = registry.getWorkstations(NTEmiPlugin.AQUATIC_CATALYST_CHANNELING);
        assertEquals(2, catalysts.size());
        assertTrue(shows(catalysts.get(1), NTBlocks.ADVANCED_AQUATIC_CATALYST.asItem()));
        assertEquals(3, registry.getWorkstations(NTEmiPlugin.BACTERIA_GRAFTING).size());
        assertTrue(shows(registry.getWorkstations(VanillaEmiRecipeCategories.SMELTING).getFirst(), NTBlocks.LASER_PURIFICATION_SMELTER.asItem()));
        assertTrue(shows(registry.getWorkstations(NTEmiPlugin.ITEM_ETCHING).getFirst(), NTFluids.ETCHING_ACID.getBucket().get()));
        assertEquals("Bacteria Grafting", NTEmiPlugin.BACTERIA_GRAFTING.getName().getString());
    }

    @Test
    void registersRecipesFromEverySource() {
        List<String> ids = new ArrayList<>();
        registry.recipes.forEach(r -> ids.add(r.getId().getPath()));
        // data pack, derived, lineage, bio reactor, grafting, EAS infusion, fuel, augmentation info, info pages
        for (String id : List.of("forge", "resonance", "transform", "catalyst", "etch", "mix", "laser", "enchant", "augment", "additive",
                "mutate9", "feed_tag", "/derived/mutation/nautec/s0/nautec/s1", "/derived/incubation/nautec/s1", "/derived/feeding/nautec/s0",
                "/strain_lineage/nautec/s9", "/bio_reactor/nautec/s1", "/grafting/nautec/crystal_cradle/nautec/s0",
                "/eas_infusion/nautec/aquarine_sword", "/combustion_dynamo/minecraft/lava", "/info/augment/nautec/augment", "/info/machine_parts"))
            assertTrue(ids.contains(id), id);
        // unknown and curse enchantments, the empty strain and strains without a product give no page
        assertFalse(ids.contains("enchant_unknown") || ids.contains("enchant_curse") || ids.contains("/bio_reactor/nautec/empty")
                || ids.contains("/bio_reactor/nautec/s2"));
        assertEquals(9, ids.stream().filter(id -> id.startsWith("/strain_lineage/")).count());
        assertEquals(5, ids.stream().filter(id -> id.startsWith("/eas_infusion/")).count());
        assertEquals(1, ids.stream().filter(id -> id.startsWith("/combustion_dynamo/")).count());
        assertEquals(7, ids.stream().filter(id -> id.startsWith("/info/")).count());
    }

    @Test
    void machinePagesFollowTheirRecipe() {
        List<Widget> forge = widgets(recipe("forge"));
        assertEquals(1, count(forge, w -> w instanceof TankWidget));
        assertTrue(texts(forge).contains("Depth: 64 blocks"), "depth is capped by the forge's config");
        int acid = NTConfig.pressureForgeAcidUsage;
        NTConfig.pressureForgeAcidUsage = 0;
        try {
            var dry = new PressureForgingEmiRecipe(Nautec.rl("dry"), ((NTEmiRecipe<PressureForgingRecipe>) recipe("forge")).recipe());
            assertEquals(0, count(widgets(dry), w -> w instanceof TankWidget));
            assertEquals(1, dry.getInputs().size());
        } finally {
            NTConfig.pressureForgeAcidUsage = acid;
        }
        assertEquals(1, count(widgets(recipe("mix")), NTEmiPluginTest::outputSlot));
        List<Widget> fluidMix = widgets(recipe("mix_fluid"));
        assertEquals(0, count(fluidMix, NTEmiPluginTest::outputSlot));
        assertEquals(2, count(fluidMix, w -> w instanceof TankWidget));
        assertFalse(texts(widgets(recipe("transform"))).contains("Min 500 FE/t"));
        assertTrue(texts(widgets(recipe("transform_powered"))).contains("Min 500 FE/t"));
        List<Widget> laser = widgets(recipe("laser"));
        assertEquals(6, count(laser, w -> w.getClass() == SlotWidget.class));
        assertEquals(2, count(laser, NTEmiPluginTest::outputSlot));
        assertTrue(texts(widgets(recipe("catalyst"))).contains("3 FE/t"));
        assertTrue(texts(widgets(recipe("resonance"))).contains("Critical resonance shatters the input"));
        assertTrue(texts(widgets(recipe("additive"))).containsAll(List.of("Output x1.5", "60 FE/t on oil", "Lasts 10s")));
        assertEquals("augment_type.nautec.speed", texts(widgets(recipe("augment"))).getFirst());
    }

    @Test
    void bacteriaAndBuiltInPages() {
        List<Widget> lineage = widgets(recipe("/strain_lineage/nautec/s9"));
        assertEquals("9 mutation steps", texts(lineage).getFirst());
        assertEquals(8, count(lineage, w -> w instanceof SlotWidget), "rows are capped at the last eight steps");
        assertEquals(1, count(widgets(recipe("/strain_lineage/nautec/s1")), w -> w instanceof SlotWidget));
        assertTrue(texts(widgets(recipe("/bio_reactor/nautec/s0"))).stream().anyMatch(text -> text.startsWith("When placed:")));
        assertTrue(texts(widgets(recipe("/bio_reactor/nautec/s1"))).contains("Production rate inherited from its parent"));
        assertTrue(texts(widgets(recipe("/grafting/nautec/crystal_cradle/nautec/s0"))).contains("Only in minecraft:ocean"));
        assertTrue(texts(widgets(recipe("feed_tag"))).contains("#nautec:warm"));
        assertEquals(1, count(widgets(recipe("/derived/feeding/nautec/s0")), w -> w instanceof SlotWidget));

        EmiRecipe infusion = recipe("/eas_infusion/nautec/aquarine_sword");
        assertEquals(Boolean.TRUE, infusion.getOutputs().getFirst().getItemStack().get(NTDataComponents.INFUSED.get()));
        assertNull(infusion.getInputs().getFirst().getEmiStacks().getFirst().getItemStack().get(NTDataComponents.INFUSED.get()));
        assertTrue(texts(widgets(recipe("/combustion_dynamo/minecraft/lava"))).containsAll(List.of("Output: 40 FE/t", "1 mB burns for 2 ticks")));
    }

    @Test
    void laserEnchantingSelectorWrapsAndOverenchants() {
        EmiRecipe page = recipe("enchant");
        LaserEnchantingEmiRecipe.Selection selection = ((NTEmiRecipe<LaserEnchantingEmiRecipe.Selection>) page).recipe();
        List<Widget> widgets = widgets(page);
        Widget selector = widgets.getLast();
        SlotWidget target = (SlotWidget) widgets.get(2);
        assertEquals(5, selection.level());
        assertTrue(selection.transfer().getFirst().ingredient().test(new ItemStack(Items.BOOK)));
        assertTrue(shows(target.getStack(), Items.BOOK));

        selector.mouseClicked(75, 43, 0);
        assertTrue(selector.mouseClicked(75, 43, 0));
        assertEquals(7, selection.level());
        List<RecipeTransfer.Entry> transfer = selection.transfer();
        assertFalse(transfer.getFirst().ingredient().test(new ItemStack(Items.BOOK)));
        assertTrue(transfer.getFirst().ingredient().test(NTItems.AQUARINE_SWORD.toStack()));
        assertEquals(10, transfer.get(1).count(), "the reagent stops growing at the max level");
        assertTrue(shows(target.getStack(), NTItems.AQUARINE_SWORD.get()));
        assertEquals(350_000, selection.sustained());
        assertTrue(texts(widgets).containsAll(List.of("350,000 FE/t", "35.0M FE", "175,000 mB XP", "Cost x100")));

        selector.mouseClicked(75, 43, 0);
        assertEquals(1, selection.level(), "> wraps from the cap to 1");
        assertFalse(selector.mouseClicked(40, 43, 1), "only the left button steps");
        selector.mouseClicked(40, 43, 0);
        assertEquals(7, selection.level(), "< wraps from 1 to the cap");
    }

    @Test
    void comparisonsSplitByStrainAndComponents() {
        var access = Minecraft.getInstance().level.registryAccess();
        ItemStack s0 = BacteriaHelper.getMaxStatDish(strain("s0"), access);
        var byStrain = registry.comparisons.get(NTItems.PETRI_DISH.get());
        assertTrue(byStrain.compare(EmiStack.of(s0), EmiStack.of(s0.copy())));
        assertFalse(byStrain.compare(EmiStack.of(s0), EmiStack.of(BacteriaHelper.getMaxStatDish(strain("s1"), access))));
        var byComponents = registry.comparisons.get(NTItems.AQUARINE_SWORD.get());
        assertFalse(byComponents.compare(EmiStack.of(infusedSword), EmiStack.of(NTItems.AQUARINE_SWORD)));
        var after = registry.stacksAfter.getFirst();
        assertTrue(after.stack().isEqual(EmiStack.of(infusedSword)) && after.other().isEqual(EmiStack.of(NTItems.AQUARINE_SWORD)));
    }

    // The guide asks its recipeHasResult, which the mixin answers for machine recipes and otherwise leaves alone
    private static CallbackInfoReturnable<Boolean> guideAsks(Recipe<?> recipe, Item item) throws Exception {
        Method hook = GuideRecipeResultMixin.class.getDeclaredMethod("nautec$machineResults", RecipeHolder.class,
                Item.class, CallbackInfoReturnable.class);
        hook.setAccessible(true);
        CallbackInfoReturnable<Boolean> result = new CallbackInfoReturnable<>();
        hook.invoke(null, new RecipeHolder<>(Nautec.rl("asked"), recipe), item, result);
        return result;
    }

    @Test
    void guideCountsMachineRecipeResults() throws Exception {
        var laser = ((NTEmiRecipe<LaserCraftingRecipe>) recipe("laser")).recipe();
        assertEquals(Boolean.TRUE, guideAsks(laser, Items.BUCKET).getReturnValue());
        assertFalse(guideAsks(laser, Items.BOOK).isCancelled());
        assertFalse(guideAsks(new MixingRecipe(List.of(BOOK), FluidStack.EMPTY, ItemStack.EMPTY, FluidStack.EMPTY), Items.AIR).isCancelled());
        assertFalse(MachineRecipeDisplay.supports(new CombustionAdditiveRecipe(Ingredient.of(Items.BOOK), 1, 1, 1)));
        assertTrue(guideAsks(enchanting("sharpness"), Items.ENCHANTED_BOOK).isCancelled());
    }
}
