/*
 * Builds one client level before all tests, holding four bacteria strains, a data-map entry naming
 * A, a tag holding B's strain, and incubation, feeding and mutation recipes. Against that shared
 * static level the tests check the fewest-mutation lineage search, the recipes derived from strain
 * products, JEI's per-strain subtypes for petri dishes and max-stat tooltips.
 */
package com.briveren.nautec.content.bacteria;

import static org.junit.jupiter.api.Assertions.*;

import com.briveren.nautec.*;
import com.briveren.nautec.api.bacteria.*;
import com.briveren.nautec.compat.jei.NTJeiPlugin;
import com.briveren.nautec.content.recipes.*;
import com.briveren.nautec.content.recipes.utils.IngredientWithCount;
import com.briveren.nautec.data.*;
import com.briveren.nautec.data.maps.BacteriaObtainValue;
import com.briveren.nautec.registries.*;
import com.briveren.nautec.utils.BacteriaHelper;

import java.util.*;

import mezz.jei.api.ingredients.subtypes.*;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.*;

class BacteriaTest {
    /**
     * Keys in the mod's bacteria registry; world() registers all three, while the d and e keys
     * used in MUTATIONS stay unregistered.
     */
    private static final ResourceKey<Bacteria> A = key("a");
    private static final ResourceKey<Bacteria> B = key("b");
    private static final ResourceKey<Bacteria> C = key("c");
    /**
     * Held as a field because the fed tag is built from this strain value, not from its key.
     */
    private static final Bacteria B_STRAIN = strain("minecraft:bucket");
    /**
     * Kept as fields so the lineage test can compare the chosen steps against these exact recipes.
     */
    private static final BacteriaMutationRecipe A_TO_B = mutation(A, B, Items.FURNACE);
    private static final BacteriaMutationRecipe A_TO_C = mutation(A, C, Items.BOOK);
    // B to A closes a cycle; D to E starts from a strain no root reaches.
    private static final List<BacteriaMutationRecipe> MUTATIONS = List.of(A_TO_B, mutation(A, B, Items.ENCHANTED_BOOK),
            mutation(B, A, Items.BOOK), mutation(B, C, Items.BOOK), A_TO_C, mutation(key("d"), key("e"), Items.BOOK));
    private static ClientLevel level;

    private static ResourceKey<Bacteria> key(String name) {
        return ResourceKey.create(NTRegistries.BACTERIA_KEY, Nautec.rl(name));
    }

    /**
     * Every strain gets the same ranges, so strains differ only in product; the tooltip test
     * expects 2.25, the float range's top, as A's max stat.
     */
    private static Bacteria strain(String product) {
        return new Bacteria(new SimpleBacteriaStats(new StatRange<>(0.5f, 2.25f)), new StatRange<>(10, 20), 1.0,
                new Bacteria.Resource(ResourceLocation.parse(product)));
    }

    private static BacteriaMutationRecipe mutation(ResourceKey<Bacteria> from, ResourceKey<Bacteria> to, ItemLike catalyst) {
        return new BacteriaMutationRecipe(from, to, Ingredient.of(catalyst), 12.5f);
    }

    // A (grafted) yields books, B buckets, C an item no registry knows; the empty strain's product is never used.
    @BeforeAll
    static void world() {
        var world = Launcher.level().entry(NTBacterias.EMPTY, strain("minecraft:furnace")).entry(A, strain("minecraft:book"))
                .entry(B, B_STRAIN).entry(C, strain("nautec:no_such_item"))
                .dataMap(NTDataMaps.BACTERIA_OBTAINING, NTBlocks.MUTATOR.getKey(),
                        new BacteriaObtainValue(A, ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("plains"))))
                .tag(TagKey.create(NTRegistries.BACTERIA_KEY, Nautec.rl("fed")), B_STRAIN)
                .recipe(Nautec.rl("incubate_a"), new BacteriaIncubationRecipe(A, Ingredient.of(Items.BOOK), 3, 0.5f))
                .recipe(Nautec.rl("feed_tag"), new ColonyFeedingRecipe(new IngredientWithCount(Ingredient.of(Items.BUCKET), 2),
                        Optional.of(new BacteriaSelector(Nautec.rl("fed"), true)), 100))
                .recipe(Nautec.rl("mutation_empty"), mutation(A, NTBacterias.EMPTY, Items.BOOK));
        // No two entries are equal, so indexOf gives each entry its own position and the ids run
        // from mutation0 to mutation5.
        MUTATIONS.forEach(mutation -> world.recipe(Nautec.rl("mutation" + MUTATIONS.indexOf(mutation)), mutation));
        level = world.build();
    }

    @Test
    void lineageTakesTheFewestMutationsFromTheGraftableStrains() {
        // Roots come from graftable(); the expected keys hold only strains reachable from A, the
        // strain the data map names.
        var paths = BacteriaLineage.fastest(MUTATIONS, BacteriaLineage.graftable());
        // Key order matters: B before C. A gets no entry although B to A exists, and E gets none
        // since no root leads to D.
        assertEquals(List.of(B, C), List.copyOf(paths.keySet()));
        // Two recipes turn A into B in one step; the expected path is the first listed, A_TO_B
        // with the furnace.
        assertEquals(List.of(A_TO_B), paths.get(B).steps());
        // The direct A_TO_C wins over the two-step route through B to C.
        assertEquals(List.of(A_TO_C), paths.get(C).steps());
    }

    @Test
    void productsDeriveWhatNoDataPackRecipeGives() {
        var derived = ProductNutrients.derive(level.getRecipeManager(), level.registryAccess());
        ItemStack bucket = new ItemStack(Items.BUCKET);
        // A already has incubate_a and C's product names no item, so B is the only strain given an
        // incubation recipe, and its nutrient is B's bucket.
        assertEquals(1, derived.incubation().size());
        assertEquals(B, derived.incubation().getFirst().bacteria());
        assertTrue(derived.incubation().getFirst().nutrient().test(bucket));
        assertEquals(1, derived.feeding().size());
        // B is already fed through the fed tag, so only A gets a feeding recipe; it names A by key
        // and takes A's books.
        assertEquals(Optional.of(A), derived.feeding().getFirst().bacteria().flatMap(BacteriaSelector::key));
        assertTrue(derived.feeding().getFirst().ingredient().ingredient().test(new ItemStack(Items.BOOK)));
        // Only A to B is new: B to A already takes A's books, C's product resolves to nothing and the empty strain is skipped.
        assertEquals(1, derived.mutation().size());
        var aToB = derived.mutation().getFirst();
        assertEquals(List.of(A, B), List.of(aToB.inputBacteria(), aToB.resultBacteria()));
        // The derived mutation uses B's product, the bucket, as its catalyst.
        assertTrue(aToB.catalyst().test(bucket));
    }

    @Test
    void jeiSplitsBacteriaItemsByStrain() {
        var access = level.registryAccess();
        Map<Item, ISubtypeInterpreter<ItemStack>> interpreters = new HashMap<>();
        // The plugin registers through interpreters::put, so the map ends up keyed by item.
        new NTJeiPlugin().registerItemSubtypes(interpreters::put);
        var dish = interpreters.get(NTItems.PETRI_DISH.get());
        // Asking twice for A's max-stat dish must give equal data, so both dishes fall under one
        // subtype.
        Object a = dish.getSubtypeData(BacteriaHelper.getMaxStatDish(A, access), UidContext.Ingredient);
        assertEquals(a, dish.getSubtypeData(BacteriaHelper.getMaxStatDish(A, access), UidContext.Ingredient));
        assertNotEquals(a, dish.getSubtypeData(BacteriaHelper.getMaxStatDish(B, access), UidContext.Ingredient));
        assertNull(dish.getSubtypeData(NTItems.PETRI_DISH.toStack(), UidContext.Ingredient));
    }

    @Test
    void maxStatsTopEveryRangeAndAnUnknownStrainHasNone() {
        var access = level.registryAccess();
        var unknown = key("unknown");
        assertNull(BacteriaHelper.findBacteria(access, unknown));
        // Even with no strain found, withMaxStats builds an instance whose tooltip is one line:
        // the untranslated name key.
        assertEquals(List.of("bacteria.nautec.unknown"), BacteriaInstance.withMaxStats(unknown, access).getTooltip().stream().map(Component::getString).toList());
        assertTrue(BacteriaInstance.withMaxStats(A, access).getTooltip().get(1).getString().endsWith(" 2.25"));
    }
}
