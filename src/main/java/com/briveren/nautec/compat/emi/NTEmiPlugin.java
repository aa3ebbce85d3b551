/*
 * Connects the mod's machines and bacteria system to the EMI recipe viewer through a single entry
 * point, register, which runs a fixed sequence of steps. It adds the category list first, then
 * attaches workstations, sets stack comparisons, loads data-pack recipes alongside generated ones,
 * adds info pages, and wires menu recipe handlers, a generic drag-drop handler and screen
 * exclusion areas. Recipe loading reads the client level's registry access. Generated recipes,
 * built from derived nutrient data, the bacteria registry, a block data map and combustion fuel
 * groups, get ids from one SyntheticIds instance so that no two collide.
 */
package com.briveren.nautec.compat.emi;

import com.briveren.nautec.NTConfig;
import com.briveren.nautec.NTRegistries;
import com.briveren.nautec.Nautec;
import com.briveren.nautec.api.bacteria.Bacteria;
import com.briveren.nautec.api.bacteria.BacteriaSelector;
import com.briveren.nautec.api.client.screen.SideConfigHost;
import com.briveren.nautec.api.items.IBacteriaItem;
import com.briveren.nautec.client.screen.ConfinedSpawnerScreen;
import com.briveren.nautec.compat.emi.recipes.AquaticCatalystEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.AugmentationEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.BacteriaGraftingEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.BacteriaIncubationEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.BacteriaMutationEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.BioReactorEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.ColonyFeedingEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.CombustionAdditiveEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.CombustionFuelEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.EasInfusionEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.ItemEtchingEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.ItemTransformationEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.LaserCraftingEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.LaserEnchantingEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.MixingEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.PressureForgingEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.ResonanceCraftingEmiRecipe;
import com.briveren.nautec.compat.emi.recipes.StrainLineageEmiRecipe;
import com.briveren.nautec.content.bacteria.BacteriaLineage;
import com.briveren.nautec.content.bacteria.ProductNutrients;
import com.briveren.nautec.content.blockentities.generators.CombustionDynamoBlockEntity;
import com.briveren.nautec.content.blockentities.multiblock.controller.AbstractBioReactorBlockEntity;
import com.briveren.nautec.content.enchanter.EnchantingRules;
import com.briveren.nautec.content.menus.AbyssalEnchanterMenu;
import com.briveren.nautec.content.menus.BioReactorMenu;
import com.briveren.nautec.content.menus.CombustionDynamoMenu;
import com.briveren.nautec.content.menus.GraftingStationMenu;
import com.briveren.nautec.content.menus.IncubatorMenu;
import com.briveren.nautec.content.menus.IndustrialBioReactorMenu;
import com.briveren.nautec.content.menus.LaserCraftingMatrixMenu;
import com.briveren.nautec.content.menus.MixerMenu;
import com.briveren.nautec.content.menus.MutatorMenu;
import com.briveren.nautec.content.menus.RecipeTransfer;
import com.briveren.nautec.content.recipes.AquaticCatalystChannelingRecipe;
import com.briveren.nautec.content.recipes.AugmentationRecipe;
import com.briveren.nautec.content.recipes.BacteriaIncubationRecipe;
import com.briveren.nautec.content.recipes.BacteriaMutationRecipe;
import com.briveren.nautec.content.recipes.ColonyFeedingRecipe;
import com.briveren.nautec.content.recipes.CombustionAdditiveRecipe;
import com.briveren.nautec.content.recipes.ItemEtchingRecipe;
import com.briveren.nautec.content.recipes.ItemTransformationRecipe;
import com.briveren.nautec.content.recipes.LaserCraftingRecipe;
import com.briveren.nautec.content.recipes.LaserEnchantingRecipe;
import com.briveren.nautec.content.recipes.MixingRecipe;
import com.briveren.nautec.content.recipes.PressureForgingRecipe;
import com.briveren.nautec.content.recipes.ResonanceCraftingRecipe;
import com.briveren.nautec.content.recipes.utils.IngredientWithCount;
import com.briveren.nautec.data.NTDataMaps;
import com.briveren.nautec.data.maps.BacteriaObtainValue;
import com.briveren.nautec.registries.NTBacterias;
import com.briveren.nautec.registries.NTBlocks;
import com.briveren.nautec.registries.NTFluids;
import com.briveren.nautec.registries.NTItems;
import com.briveren.nautec.registries.NTMenuTypes;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiInfoRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.recipe.VanillaEmiRecipeCategories;
import dev.emi.emi.api.stack.Comparison;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.Bounds;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

@EmiEntrypoint
public class NTEmiPlugin implements EmiPlugin {
    /**
     * Each category takes an id, a second name and an icon. The ITEM_ETCHING and EAS_INFUSION
     * icons below are fluid buckets rather than blocks.
     */
    public static final NTEmiCategory PRESSURE_FORGING = new NTEmiCategory("pressure_forging", "pressure_forging", NTBlocks.PRESSURE_FORGE);
    public static final NTEmiCategory RESONANCE_CRAFTING = new NTEmiCategory("resonance_crafting", "resonance_crafting", NTBlocks.RESONANCE_CHAMBER);
    public static final NTEmiCategory ITEM_TRANSFORMATION = new NTEmiCategory("item_transformation", "item_transformation", NTBlocks.PRISMARINE_RELAY);
    public static final NTEmiCategory AQUATIC_CATALYST_CHANNELING = new NTEmiCategory("aquatic_catalyst_channeling", "aquatic_catalyst_channeling", NTBlocks.AQUATIC_CATALYST);
    public static final NTEmiCategory ITEM_ETCHING = new NTEmiCategory("item_etching", "item_etching", NTFluids.ETCHING_ACID.getBucket());
    public static final NTEmiCategory MIXING = new NTEmiCategory("mixing", "mixing", NTBlocks.MIXER);
    public static final NTEmiCategory LASER_CRAFTING = new NTEmiCategory("laser_crafting", "laser_crafting", NTBlocks.LASER_CRAFTING_MATRIX);
    public static final NTEmiCategory LASER_ENCHANTING = new NTEmiCategory("laser_enchanting", "laser_enchanting", NTBlocks.ABYSSAL_ENCHANTER);

    public static final NTEmiCategory EAS_INFUSION = new NTEmiCategory("eas_infusion", "eas_infusion", NTFluids.EAS.getBucket());
    /**
     * The second name differs from the id here and for BACTERIA_GRAFTING. Any code that matches on
     * either string must use the right one.
     */
    public static final NTEmiCategory AUGMENTATION = new NTEmiCategory("augmentation", "augmentation_effects", NTItems.CLAW_ROBOT_ARM);

    public static final NTEmiCategory BACTERIA_MUTATIONS = new NTEmiCategory("bacteria_mutation", "bacteria_mutations", NTBlocks.MUTATOR);
    /**
     * Shares the mutator icon with BACTERIA_MUTATIONS. COLONY_FEEDING and COMBUSTION_ADDITIVE
     * likewise share icons with BIO_REACTOR and COMBUSTION_DYNAMO.
     */
    public static final NTEmiCategory STRAIN_LINEAGE = new NTEmiCategory("strain_lineage", "strain_lineage", NTBlocks.MUTATOR);
    public static final NTEmiCategory BACTERIA_INCUBATION = new NTEmiCategory("bacteria_incubation", "bacteria_incubation", NTBlocks.INCUBATOR);
    public static final NTEmiCategory BIO_REACTOR = new NTEmiCategory("bio_reactor", "bio_reactor", NTBlocks.BIO_REACTOR);
    public static final NTEmiCategory COLONY_FEEDING = new NTEmiCategory("colony_feeding", "colony_feeding", NTBlocks.BIO_REACTOR);
    public static final NTEmiCategory BACTERIA_GRAFTING = new NTEmiCategory("grafting", "bacteria_grafting", NTItems.GRAFTING_TOOL);
    public static final NTEmiCategory COMBUSTION_DYNAMO = new NTEmiCategory("combustion_dynamo", "combustion_dynamo", NTBlocks.COMBUSTION_DYNAMO);

    public static final NTEmiCategory COMBUSTION_ADDITIVE = new NTEmiCategory("combustion_additive", "combustion_additive", NTBlocks.COMBUSTION_DYNAMO);

    /**
     * All eighteen category constants declared above appear here, and register adds them in this
     * order. A new category must be listed here, or it is never added to the registry.
     */
    private static final List<NTEmiCategory> CATEGORIES = List.of(PRESSURE_FORGING, RESONANCE_CRAFTING,
            ITEM_TRANSFORMATION, AQUATIC_CATALYST_CHANNELING, ITEM_ETCHING, MIXING, LASER_CRAFTING, LASER_ENCHANTING,
            EAS_INFUSION, AUGMENTATION, BACTERIA_MUTATIONS, STRAIN_LINEAGE, BACTERIA_INCUBATION, BIO_REACTOR,
            COLONY_FEEDING, BACTERIA_GRAFTING, COMBUSTION_DYNAMO, COMBUSTION_ADDITIVE);

    @Override
    public void register(EmiRegistry registry) {
        // Categories are added before anything else, so the workstations, recipes and handlers
        // registered afterwards can refer to them.
        for (NTEmiCategory category : CATEGORIES) {
            registry.addCategory(category);
        }
        registerWorkstations(registry);
        registerComparisons(registry);
        registerRecipes(registry);
        registerInfo(registry);
        registerHandlers(registry);
        // Both the drag-drop handler and the exclusion-area callback are generic, so EMI applies
        // them to every screen. exclusionAreas filters by screen type itself.
        registry.addGenericDragDropHandler(new NTDragDropHandler());
        registry.addGenericExclusionArea(NTEmiPlugin::exclusionAreas);
    }

    private static void registerWorkstations(EmiRegistry registry) {
        workstations(registry, PRESSURE_FORGING, NTBlocks.PRESSURE_FORGE);
        // Registers a vanilla category: the laser purification smelter is listed as a workstation
        // for ordinary smelting recipes, not for a category of this mod.
        workstations(registry, VanillaEmiRecipeCategories.SMELTING, NTBlocks.LASER_PURIFICATION_SMELTER);
        workstations(registry, RESONANCE_CRAFTING, NTBlocks.RESONANCE_CHAMBER);
        workstations(registry, AQUATIC_CATALYST_CHANNELING, NTBlocks.AQUATIC_CATALYST, NTBlocks.ADVANCED_AQUATIC_CATALYST);
        workstations(registry, ITEM_ETCHING, NTFluids.ETCHING_ACID.getBucket());
        workstations(registry, MIXING, NTBlocks.MIXER);
        workstations(registry, LASER_CRAFTING, NTBlocks.LASER_CRAFTING_MATRIX);
        workstations(registry, LASER_ENCHANTING, NTBlocks.ABYSSAL_ENCHANTER);
        workstations(registry, EAS_INFUSION, NTFluids.EAS.getBucket());
        workstations(registry, AUGMENTATION, NTBlocks.AUGMENTATION_STATION);
        workstations(registry, BACTERIA_MUTATIONS, NTBlocks.MUTATOR);
        workstations(registry, STRAIN_LINEAGE, NTBlocks.MUTATOR);
        workstations(registry, BACTERIA_INCUBATION, NTBlocks.INCUBATOR);
        workstations(registry, BIO_REACTOR, NTBlocks.BIO_REACTOR, NTBlocks.INDUSTRIAL_BIO_REACTOR);
        workstations(registry, COLONY_FEEDING, NTBlocks.BIO_REACTOR, NTBlocks.INDUSTRIAL_BIO_REACTOR);
        workstations(registry, COMBUSTION_DYNAMO, NTBlocks.COMBUSTION_DYNAMO);
        workstations(registry, COMBUSTION_ADDITIVE, NTBlocks.COMBUSTION_DYNAMO);
        // Grafting lists three workstations: the tool, the petri dish and the grafting station
        // block.
        workstations(registry, BACTERIA_GRAFTING, NTItems.GRAFTING_TOOL, NTItems.PETRI_DISH, NTBlocks.GRAFTING_STATION);
    }

    /**
     * Adds one workstation stack per argument. ItemLike lets blocks, items and fluid buckets be
     * passed the same way.
     */
    private static void workstations(EmiRegistry registry, EmiRecipeCategory category, ItemLike... items) {
        for (ItemLike item : items) {
            registry.addWorkstation(category, EmiStack.of(item));
        }
    }

    private static void registerComparisons(EmiRegistry registry) {
        // With this comparison, stacks of the same bacteria item count as different whenever
        // NTEmiStacks.strain returns different data for them. Each strain then shows as its own
        // entry.
        Comparison byStrain = Comparison.compareData(NTEmiStacks::strain);
        for (ItemLike item : NTItems.bacteriaItems()) {
            // Only entries whose item implements IBacteriaItem get the strain comparison. Anything
            // else returned by bacteriaItems keeps EMI's default comparison.
            if (item.asItem() instanceof IBacteriaItem)
                registry.setDefaultComparison(EmiStack.of(item), byStrain);
        }
        var manager = registry.getRecipeManager();
        // Without a recipe manager only the augmentation part is skipped. The bacteria comparisons
        // above are already in place.
        if (manager == null) return;
        // Augmentation inputs with component data are listed as separate stacks next to their base item
        Set<Item> compared = new HashSet<>();
        for (var holder : manager.getAllRecipesFor(AugmentationRecipe.Type.INSTANCE)) {
            for (var ingredient : holder.value().ingredients()) {
                for (ItemStack stack : ingredient.ingredient().getItems()) {
                    // Skips empty stacks, stacks carrying no component changes (plain items are
                    // already listed) and bacteria items, which keep the strain comparison set
                    // above.
                    if (stack.isEmpty() || stack.getComponentsPatch().isEmpty() || stack.getItem() instanceof IBacteriaItem) continue;
                    if (compared.add(stack.getItem()))
                        registry.setDefaultComparison(EmiStack.of(stack.getItem()), Comparison.compareComponents());
                    // Each component-bearing variant is placed right after its plain item in the
                    // index. The count is forced to 1, so a recipe asking for several of an item
                    // still adds a single-item entry.
                    registry.addEmiStackAfter(EmiStack.of(stack.copyWithCount(1)), EmiStack.of(stack.getItem()));
                }
            }
        }
    }

    private static void registerRecipes(EmiRegistry registry) {
        RecipeManager manager = registry.getRecipeManager();
        // Every loop below needs the level's registry access, whether for enchantments, the
        // bacteria registry or nutrient derivation. With no level loaded, this method registers
        // nothing, not even data-pack recipes.
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) return;
        RegistryAccess access = level.registryAccess();
        // Computed once, then reused by the mutation, incubation and feeding loops. Each of those
        // loops registers the derived recipes right after the data-pack ones.
        ProductNutrients.Derived derived = ProductNutrients.derive(manager, access);
        // One instance covers the whole pass, so derived ids and augmentation info ids are
        // deduplicated together.
        SyntheticIds ids = new SyntheticIds();

        for (var holder : manager.getAllRecipesFor(PressureForgingRecipe.Type.INSTANCE))
            registry.addRecipe(new PressureForgingEmiRecipe(holder.id(), holder.value()));
        for (var holder : manager.getAllRecipesFor(ResonanceCraftingRecipe.Type.INSTANCE))
            registry.addRecipe(new ResonanceCraftingEmiRecipe(holder.id(), holder.value()));
        for (var holder : manager.getAllRecipesFor(ItemTransformationRecipe.Type.INSTANCE))
            registry.addRecipe(new ItemTransformationEmiRecipe(holder.id(), holder.value()));
        for (var holder : manager.getAllRecipesFor(AquaticCatalystChannelingRecipe.Type.INSTANCE))
            registry.addRecipe(new AquaticCatalystEmiRecipe(holder.id(), holder.value()));
        for (var holder : manager.getAllRecipesFor(ItemEtchingRecipe.Type.INSTANCE))
            registry.addRecipe(new ItemEtchingEmiRecipe(holder.id(), holder.value()));
        for (var holder : manager.getAllRecipesFor(MixingRecipe.Type.INSTANCE))
            registry.addRecipe(new MixingEmiRecipe(holder.id(), holder.value()));
        for (var holder : manager.getAllRecipesFor(LaserCraftingRecipe.Type.INSTANCE))
            registry.addRecipe(new LaserCraftingEmiRecipe(holder.id(), holder.value()));
        for (var holder : manager.getAllRecipesFor(LaserEnchantingRecipe.Type.INSTANCE)) {
            // An enchantment that cannot be resolved against the registry access, or that
            // EnchantingRules rejects, gets no recipe at all.
            var enchantment = holder.value().enchantment(access).orElse(null);
            if (enchantment != null && EnchantingRules.allowed(enchantment))
                registry.addRecipe(new LaserEnchantingEmiRecipe(holder.id(), holder.value(), enchantment));
        }
        for (var holder : manager.getAllRecipesFor(AugmentationRecipe.Type.INSTANCE))
            registry.addRecipe(new AugmentationEmiRecipe(holder.id(), holder.value()));
        for (var holder : manager.getAllRecipesFor(CombustionAdditiveRecipe.Type.INSTANCE))
            registry.addRecipe(new CombustionAdditiveEmiRecipe(holder.id(), holder.value()));

        // Collects data-pack and derived mutations together so the lineage search below can see
        // both. The list must be filled before the lineage loop runs.
        List<BacteriaMutationRecipe> mutations = new ArrayList<>();
        for (var holder : manager.getAllRecipesFor(BacteriaMutationRecipe.TYPE)) {
            mutations.add(holder.value());
            registry.addRecipe(new BacteriaMutationEmiRecipe(holder.id(), holder.value()));
        }
        for (BacteriaMutationRecipe recipe : derived.mutation()) {
            mutations.add(recipe);
            // Derived mutations have no recipe holder, so their id is built from both strain
            // paths. For example, selectors naming nautec:a and a tag nautec:b give
            // "/derived/mutation/nautec/a/tag/nautec/b".
            registry.addRecipe(new BacteriaMutationEmiRecipe(ids.next("mutation/" + path(recipe.inputBacteria()) + "/" + path(recipe.resultBacteria())), recipe));
        }
        for (var holder : manager.getAllRecipesFor(BacteriaIncubationRecipe.TYPE))
            registry.addRecipe(new BacteriaIncubationEmiRecipe(holder.id(), holder.value()));
        for (BacteriaIncubationRecipe recipe : derived.incubation())
            registry.addRecipe(new BacteriaIncubationEmiRecipe(ids.next("incubation/" + path(recipe.bacteria())), recipe));
        for (var holder : manager.getAllRecipesFor(ColonyFeedingRecipe.TYPE))
            registry.addRecipe(new ColonyFeedingEmiRecipe(holder.id(), holder.value()));
        for (ColonyFeedingRecipe recipe : derived.feeding())
            registry.addRecipe(new ColonyFeedingEmiRecipe(ids.next("feeding/" + recipe.bacteria().map(NTEmiPlugin::path).orElse("any")), recipe));

        // fastest returns a map, and only its values are used. Each path found becomes one lineage
        // recipe, drawn from the combined mutation list and the graftable set.
        for (BacteriaLineage.Path path : BacteriaLineage.fastest(mutations, BacteriaLineage.graftable()).values())
            registry.addRecipe(new StrainLineageEmiRecipe(path));

        Registry<Bacteria> bacteria = access.registryOrThrow(NTRegistries.BACTERIA_KEY);
        for (var entry : bacteria.entrySet()) {
            // The EMPTY entry and bacteria with no resource are skipped, so only strains that
            // produce something get a bio reactor recipe.
            if (entry.getKey().equals(NTBacterias.EMPTY) || entry.getValue().resource().isEmpty()) continue;
            registry.addRecipe(new BioReactorEmiRecipe(new BioReactorEmiRecipe.Production(entry.getKey(), entry.getValue().resource())));
        }
        // Blocks that yield an equal Grafting value are only added once, because add returns false
        // for a value already in the set.
        Set<BacteriaGraftingEmiRecipe.Grafting> grafts = new HashSet<>();
        for (var entry : BuiltInRegistries.BLOCK.getDataMap(NTDataMaps.BACTERIA_OBTAINING).entrySet()) {
            Block block = BuiltInRegistries.BLOCK.getOrThrow(entry.getKey());
            // Asks the block for its pick item using its default state at BlockPos.ZERO, without a
            // real placed block. If that gives air, the block's own item is tried next.
            Item sample = block.getCloneItemStack(level, BlockPos.ZERO, block.defaultBlockState()).getItem();
            if (sample == Items.AIR) sample = block.asItem();
            var graft = new BacteriaGraftingEmiRecipe.Grafting(sample, entry.getValue());
            // A block with no item form at all stays air and gets no grafting recipe.
            if (sample != Items.AIR && grafts.add(graft)) registry.addRecipe(new BacteriaGraftingEmiRecipe(graft));
        }

        for (EasInfusionEmiRecipe recipe : EasInfusionEmiRecipe.all()) registry.addRecipe(recipe);
        for (var group : CombustionDynamoBlockEntity.fuelGroups()) registry.addRecipe(new CombustionFuelEmiRecipe(group));

        // This is a second pass over augmentation recipes. It adds one info page per recipe,
        // showing its display parts and its translated description.
        for (var holder : manager.getAllRecipesFor(AugmentationRecipe.Type.INSTANCE)) {
            AugmentationRecipe recipe = holder.value();
            List<EmiIngredient> parts = new ArrayList<>();
            for (ItemStack part : recipe.displayParts()) parts.add(EmiStack.of(part));
            registry.addRecipe(new EmiInfoRecipe(parts, List.of(Component.translatable(recipe.desc())),
                    ids.info("augment/" + holder.id().getNamespace() + "/" + holder.id().getPath())));
        }
    }

    private static void registerInfo(EmiRegistry registry) {
        info(registry, "crystal_seed", List.of(EmiStack.of(NTItems.DORMANT_CRYSTAL_SEED), EmiStack.of(NTItems.PRISMARINE_CRYSTAL_SEED)),
                Component.translatable("nautec.jei.crystal_seed"));
        // Config values are formatted with Locale.ROOT. The text therefore always uses a dot for
        // decimals and commas for grouping, whatever the client's locale.
        info(registry, "crystal_cradle", List.of(EmiStack.of(NTBlocks.CRYSTAL_CRADLE)),
                Component.translatable(
                        "nautec.jei.crystal_cradle",
                        NumberFormat.getIntegerInstance(Locale.ROOT).format(NTConfig.crystalGrowthPower)));
        info(registry, "bacterial_enrichment_catalyst", List.of(EmiStack.of(NTBlocks.BACTERIAL_ENRICHMENT_CATALYST)),
                Component.translatable(
                        "nautec.jei.bacterial_enrichment_catalyst",
                        String.format(Locale.ROOT, "%.1f", NTConfig.enrichmentMinCrystalPurity),
                        String.format(Locale.ROOT, "%.1f", NTConfig.enrichmentMaxPurity),
                        NumberFormat.getIntegerInstance(Locale.ROOT).format(NTConfig.enrichmentMinPower),
                        String.format(Locale.ROOT, "%.2f", NTConfig.enrichmentStep),
                        String.format(Locale.ROOT, "%.2f", NTConfig.enrichmentRegression),
                        String.format(Locale.ROOT, "%.1f", NTConfig.enrichmentMaxOverreach)));
        // The EAS page shows the still fluid at an amount of 1000, next to the bucket and the
        // serum vial.
        info(registry, "eas", List.of(EmiStack.of(NTFluids.EAS.getStillFluid(), 1000), EmiStack.of(NTFluids.EAS.getBucket()),
                EmiStack.of(NTItems.ELECTROLYTE_ALGAE_SERUM_VIAL)), Component.translatable("nautec.jei.info.eas"));
        info(registry, "prismarine_crystal_shard", List.of(EmiStack.of(NTItems.PRISMARINE_CRYSTAL_SHARD)),
                Component.translatable("nautec.jei.info.prismarine_crystal_shard"));
        info(registry, "machine_parts", List.of(EmiStack.of(NTItems.BROKEN_WHISK), EmiStack.of(NTItems.BURNT_COIL),
                EmiStack.of(NTItems.ANCIENT_VALVE), EmiStack.of(NTItems.RUSTY_GEAR)),
                Component.translatable("nautec.jei.info.machine_parts"));
    }

    private static void info(EmiRegistry registry, String name, List<EmiIngredient> stacks, Component text) {
        // These ids come straight from the fixed name and do not pass through SyntheticIds. Each
        // name passed to info must therefore be distinct.
        registry.addRecipe(new EmiInfoRecipe(stacks, List.of(text), Nautec.rl("/info/" + name)));
    }

    private static void registerHandlers(EmiRegistry registry) {
        // Each handler pairs a menu type with a category and a function that turns a recipe into
        // slot transfer entries. The casts in these lambdas assume the object handed in is the
        // matching recipe type; anything else throws ClassCastException.
        registry.addRecipeHandler(NTMenuTypes.MIXER.get(), new MachineRecipeHandler<MixerMenu>(MIXING,
                (menu, recipe) -> counted(((MixingRecipe) recipe).ingredients(), 4)));
        registry.addRecipeHandler(NTMenuTypes.LASER_CRAFTING_MATRIX.get(), new MachineRecipeHandler<LaserCraftingMatrixMenu>(LASER_CRAFTING,
                (menu, recipe) -> counted(((LaserCraftingRecipe) recipe).ingredients(), 3)));
        registry.addRecipeHandler(NTMenuTypes.ABYSSAL_ENCHANTER.get(), new MachineRecipeHandler<AbyssalEnchanterMenu>(LASER_ENCHANTING,
                (menu, recipe) -> ((LaserEnchantingEmiRecipe.Selection) recipe).transfer()));
        // Incubator, mutator and combustion dynamo each move a single item of one ingredient into
        // slot 0.
        registry.addRecipeHandler(NTMenuTypes.INCUBATOR.get(), new MachineRecipeHandler<IncubatorMenu>(BACTERIA_INCUBATION,
                (menu, recipe) -> List.of(new RecipeTransfer.Entry(0, ((BacteriaIncubationRecipe) recipe).nutrient(), 1))));
        registry.addRecipeHandler(NTMenuTypes.MUTATOR.get(), new MachineRecipeHandler<MutatorMenu>(BACTERIA_MUTATIONS,
                (menu, recipe) -> List.of(new RecipeTransfer.Entry(0, ((BacteriaMutationRecipe) recipe).catalyst(), 1))));
        // Both bio reactor menus share the same feeding logic, which reads the slot index from the
        // block entity.
        registry.addRecipeHandler(NTMenuTypes.BIO_REACTOR.get(), new MachineRecipeHandler<BioReactorMenu>(COLONY_FEEDING,
                (menu, recipe) -> feeding(menu.blockEntity, (ColonyFeedingRecipe) recipe)));
        registry.addRecipeHandler(NTMenuTypes.INDUSTRIAL_BIO_REACTOR.get(), new MachineRecipeHandler<IndustrialBioReactorMenu>(COLONY_FEEDING,
                (menu, recipe) -> feeding(menu.blockEntity, (ColonyFeedingRecipe) recipe)));
        registry.addRecipeHandler(NTMenuTypes.COMBUSTION_DYNAMO.get(), new MachineRecipeHandler<CombustionDynamoMenu>(COMBUSTION_ADDITIVE,
                (menu, recipe) -> List.of(new RecipeTransfer.Entry(0, ((CombustionAdditiveRecipe) recipe).ingredient(), 1))));
        // Grafting needs a petri dish in slot 0 and the block's sample item in slot 1, one of
        // each.
        registry.addRecipeHandler(NTMenuTypes.GRAFTING_STATION.get(), new MachineRecipeHandler<GraftingStationMenu>(BACTERIA_GRAFTING,
                (menu, recipe) -> grafting(((BacteriaGraftingEmiRecipe.Grafting) recipe))));
    }

    /**
     * Slot numbers follow the recipe's ingredient order. Empty ingredients are skipped without
     * shifting later slots, and ingredients past the slot limit are dropped.
     */
    private static List<RecipeTransfer.Entry> counted(List<IngredientWithCount> ingredients, int slots) {
        List<RecipeTransfer.Entry> entries = new ArrayList<>();
        // For example, with ingredients [A×2, empty, B, C, D] and 4 slots, this yields (0, A, 2),
        // (2, B, 1) and (3, C, 1). D, at index 4, is left out.
        for (int i = 0; i < ingredients.size() && i < slots; i++) {
            IngredientWithCount ingredient = ingredients.get(i);
            if (!ingredient.ingredient().isEmpty())
                entries.add(new RecipeTransfer.Entry(i, ingredient.ingredient(), ingredient.count()));
        }
        return entries;
    }

    /**
     * Returns one entry for the reactor's first nutrient slot, carrying the recipe's ingredient
     * and count. If the object is not a bio reactor or it reports zero nutrient slots, it returns
     * an empty list and nothing is moved.
     */
    private static List<RecipeTransfer.Entry> feeding(Object blockEntity, ColonyFeedingRecipe recipe) {
        if (blockEntity instanceof AbstractBioReactorBlockEntity reactor && reactor.getNutrientSlotCount() != 0) {
            return List.of(new RecipeTransfer.Entry(reactor.nutrientSlot(0), recipe.ingredient().ingredient(),
                    recipe.ingredient().count()));
        }
        return List.of();
    }

    private static List<RecipeTransfer.Entry> grafting(BacteriaGraftingEmiRecipe.Grafting recipe) {
        return List.of(
                new RecipeTransfer.Entry(0, Ingredient.of(NTItems.PETRI_DISH.get()), 1),
                new RecipeTransfer.Entry(1, Ingredient.of(recipe.sample()), 1));
    }

    /**
     * A screen can add areas through both checks. A side-config host with no area (null) adds
     * nothing, and a spawner screen adds every rectangle in extraAreas.
     */
    private static void exclusionAreas(Screen screen, Consumer<Bounds> consumer) {
        if (screen instanceof SideConfigHost host) {
            Rect2i area = host.sideConfigArea();
            if (area != null) consumer.accept(bounds(area));
        }
        if (screen instanceof ConfinedSpawnerScreen spawner) {
            for (Rect2i area : spawner.extraAreas()) consumer.accept(bounds(area));
        }
    }

    /**
     * Copies x, y, width and height straight across. It is package-visible so other classes in
     * this package can convert rectangles the same way.
     */
    static Bounds bounds(Rect2i area) {
        return new Bounds(area.getX(), area.getY(), area.getWidth(), area.getHeight());
    }

    /**
     * Joins namespace and path with a slash. For example, nautec:foo gives "nautec/foo".
     */
    private static String path(ResourceKey<?> key) {
        return key.location().getNamespace() + "/" + key.location().getPath();
    }

    private static String path(BacteriaSelector selector) {
        // Tag selectors get a "tag/" prefix so a tag and a single strain with the same id give
        // different paths.
        return (selector.tag() ? "tag/" : "") + selector.id().getNamespace() + "/" + selector.id().getPath();
    }

    /**
     * Hands out recipe ids that are unique within one registration pass. The only state is the set
     * of strings already given out.
     */
    private static final class SyntheticIds {
        private final Set<String> used = new HashSet<>();

        /**
         * Generated recipes are kept under "/derived/", while augmentation info pages go under
         * "/info/" by way of the method below.
         */
        private ResourceLocation next(String base) {
            return unique("/derived/" + base);
        }

        private ResourceLocation info(String base) {
            return unique("/info/" + base);
        }

        // Appends _1, _2, ... until the id has not been handed out yet
        private ResourceLocation unique(String base) {
            String candidate = base;
            // Trace: the first call for base X returns X. A second call fails on X, then adds and
            // returns X_1. A third fails on X and X_1, then returns X_2.
            for (int suffix = 1; !used.add(candidate); suffix++) candidate = base + "_" + suffix;
            return Nautec.rl(candidate);
        }
    }
}
