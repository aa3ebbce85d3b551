package com.briveren.nautec.content.bacteria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briveren.nautec.NTRegistries;
import com.briveren.nautec.Nautec;
import com.briveren.nautec.api.bacteria.Bacteria;
import com.briveren.nautec.api.bacteria.BacteriaInstance;
import com.briveren.nautec.api.bacteria.BacteriaSelector;
import com.briveren.nautec.api.bacteria.StatRange;
import com.briveren.nautec.capabilities.NTCapabilities;
import com.briveren.nautec.client.GuiUtils;
import com.briveren.nautec.compat.jei.NTJeiPlugin;
import com.briveren.nautec.content.recipes.BacteriaIncubationRecipe;
import com.briveren.nautec.content.recipes.BacteriaMutationRecipe;
import com.briveren.nautec.content.recipes.ColonyFeedingRecipe;
import com.briveren.nautec.content.recipes.utils.IngredientWithCount;
import com.briveren.nautec.data.NTDataComponents;
import com.briveren.nautec.data.NTDataMaps;
import com.briveren.nautec.data.maps.BacteriaObtainValue;
import com.briveren.nautec.registries.NTBacterias;
import com.briveren.nautec.registries.NTBlocks;
import com.briveren.nautec.registries.NTItems;
import com.briveren.nautec.utils.BacteriaHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import mezz.jei.api.ingredients.subtypes.ISubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.Test;

class BacteriaTest {
    private static final ResourceKey<Bacteria> A = key("a");
    private static final ResourceKey<Bacteria> B = key("b");
    private static final ResourceKey<Bacteria> C = key("c");
    private static final ResourceKey<Bacteria> D = key("d");
    private static final ResourceKey<Bacteria> E = key("e");
    private static final Bacteria B_STRAIN = strain("minecraft:bucket");

    private static ResourceKey<Bacteria> key(String name) {
        return ResourceKey.create(NTRegistries.BACTERIA_KEY, Nautec.rl(name));
    }

    private static Bacteria strain(String product) {
        return new Bacteria(new SimpleBacteriaStats(new StatRange<>(0.5f, 2.25f)), new StatRange<>(10, 20), 1.0,
                new Bacteria.Resource(product == null ? null : ResourceLocation.parse(product)));
    }

    private static BacteriaMutationRecipe mutation(ResourceKey<Bacteria> from, ResourceKey<Bacteria> to, ItemLike catalyst) {
        return new BacteriaMutationRecipe(from, to, Ingredient.of(catalyst), 12.5f);
    }

    // A yields books, B buckets, C an item no registry knows, D nothing; the empty strain's product is never used.
    private static Launcher.LevelBuilder strains() {
        return Launcher.level().entry(NTBacterias.EMPTY, strain("minecraft:furnace")).entry(A, strain("minecraft:book"))
                .entry(B, B_STRAIN).entry(C, strain("nautec:no_such_item")).entry(D, strain(null));
    }

    @Test
    void lineageTakesTheFewestMutationsFromTheGraftableStrains() {
        ResourceKey<Biome> plains = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("plains"));
        strains().dataMap(NTDataMaps.BACTERIA_OBTAINING, NTBlocks.MUTATOR.getKey(), new BacteriaObtainValue(A, plains))
                .dataMap(NTDataMaps.BACTERIA_OBTAINING, NTBlocks.INCUBATOR.getKey(), new BacteriaObtainValue(A, plains)).build();
        BacteriaMutationRecipe aToB = mutation(A, B, Items.BOOK);
        BacteriaMutationRecipe bToC = mutation(B, C, Items.BOOK);
        BacteriaMutationRecipe aToC = mutation(A, C, Items.BUCKET);
        // C back to A closes a cycle; D to E starts from a strain no root reaches.
        var paths = BacteriaLineage.fastest(List.of(aToB, bToC, mutation(C, A, Items.BOOK), aToC, mutation(D, E, Items.BOOK)),
                BacteriaLineage.graftable());

        assertEquals(List.of(B, C), List.copyOf(paths.keySet()));
        assertEquals(List.of(aToB), paths.get(B).steps());
        assertEquals(List.of(aToC), paths.get(C).steps());
    }

    @Test
    void productsDeriveWhatNoDataPackRecipeGives() {
        var level = strains().tag(TagKey.create(NTRegistries.BACTERIA_KEY, Nautec.rl("fed")), B_STRAIN)
                .recipe(Nautec.rl("incubate_a"), new BacteriaIncubationRecipe(A, Ingredient.of(Items.BOOK), 3, 0.5f))
                .recipe(Nautec.rl("feed_tag"), new ColonyFeedingRecipe(new IngredientWithCount(Ingredient.of(Items.BUCKET), 2),
                        Optional.of(new BacteriaSelector(Nautec.rl("fed"), true)), 100))
                .recipe(Nautec.rl("a_to_b"), mutation(A, B, Items.FURNACE))
                .recipe(Nautec.rl("a_to_b_again"), mutation(A, B, Items.ENCHANTED_BOOK))
                .recipe(Nautec.rl("b_to_a"), mutation(B, A, Items.BOOK))
                .recipe(Nautec.rl("a_to_c"), mutation(A, C, Items.BOOK)).build();
        ProductNutrients.Derived derived = ProductNutrients.derive(level.getRecipeManager(), level.registryAccess());

        ItemStack book = new ItemStack(Items.BOOK);
        ItemStack bucket = new ItemStack(Items.BUCKET);
        assertEquals(1, derived.incubation().size());
        assertEquals(B, derived.incubation().getFirst().bacteria());
        assertTrue(derived.incubation().getFirst().nutrient().test(bucket));
        assertEquals(1, derived.feeding().size());
        assertEquals(Optional.of(A), derived.feeding().getFirst().bacteria().flatMap(BacteriaSelector::key));
        assertTrue(derived.feeding().getFirst().ingredient().ingredient().test(book));
        // Only A to B is new: B to A already takes A's books, and C's product resolves to nothing.
        assertEquals(1, derived.mutation().size());
        BacteriaMutationRecipe aToB = derived.mutation().getFirst();
        assertEquals(List.of(A, B), List.of(aToB.inputBacteria(), aToB.resultBacteria()));
        assertTrue(aToB.catalyst().test(bucket));
        assertEquals(12.5f, aToB.chance());
    }

    @Test
    void jeiSplitsBacteriaItemsByStrain() {
        RegistryAccess access = strains().build().registryAccess();
        Map<Item, ISubtypeInterpreter<ItemStack>> interpreters = new HashMap<>();
        new NTJeiPlugin().registerItemSubtypes(interpreters::put);
        ISubtypeInterpreter<ItemStack> dish = interpreters.get(NTItems.PETRI_DISH.get());

        Object a = dish.getSubtypeData(BacteriaHelper.getMaxStatDish(A, access), UidContext.Ingredient);
        assertEquals(a, dish.getSubtypeData(BacteriaHelper.getMaxStatDish(A, access), UidContext.Ingredient));
        assertNotEquals(a, dish.getSubtypeData(BacteriaHelper.getMaxStatDish(B, access), UidContext.Ingredient));
        assertNull(dish.getSubtypeData(NTItems.PETRI_DISH.toStack(), UidContext.Ingredient));
    }

    @Test
    void maxStatsTopEveryRangeAndAnUnknownStrainHasNone() {
        RegistryAccess access = strains().build().registryAccess();
        ResourceKey<Bacteria> unknown = key("unknown");
        assertNull(BacteriaHelper.findBacteria(access, unknown));
        assertEquals(List.of("bacteria.nautec.unknown"), BacteriaInstance.withMaxStats(unknown, access).getTooltip().stream().map(Component::getString).toList());

        BacteriaInstance max = BacteriaInstance.withMaxStats(A, access);
        assertTrue(max.getTooltip().get(1).getString().endsWith(" 2.25"));
        // As the grafting page fills its dish: through the item's bacteria storage, into the BACTERIA component.
        ItemStack dish = NTItems.PETRI_DISH.toStack();
        NTCapabilities.BacteriaStorage.ITEM.getCapability(dish, null).setBacteria(0, max);
        assertEquals(max, dish.get(NTDataComponents.BACTERIA.get()).bacteriaInstance());

        GuiGraphics graphics = new GuiGraphics();
        GuiUtils.renderBacteria(graphics, max, 4, 12);
        GuiUtils.renderBacteria(graphics, BacteriaInstance.EMPTY, 30, 12);
        assertEquals(1, graphics.drawn.size());
        assertEquals(List.of(5, 13), List.of(graphics.drawn.getFirst().x(), graphics.drawn.getFirst().y()));
        assertEquals(max, ((ItemStack) graphics.drawn.getFirst().subject()).get(NTDataComponents.BACTERIA.get()).bacteriaInstance());
    }
}
