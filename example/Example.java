/*
 * Builds one level holding two density functions, two bacteria strains, one recipe of each kind,
 * an enchantment, a fluid tag and a data map entry, then runs four sections against that same
 * level and prints what each reports. Jade is asked for the fluid view of reservoir blocks, and
 * DeeperOceans resolves the vanilla depth function once per dimension. The JEI plugin gives
 * subtype data for petri dishes, and the EMI plugin's categories, recipes and widget contents are
 * recorded. The Jade registration callbacks fill the two static provider fields, so they must run
 * before jade() is called.
 */
import com.briveren.nautec.NTConfig;
import com.briveren.nautec.NTRegistries;
import com.briveren.nautec.Nautec;
import com.briveren.nautec.api.bacteria.Bacteria;
import com.briveren.nautec.api.bacteria.StatRange;
import com.briveren.nautec.compat.emi.NTEmiPlugin;
import com.briveren.nautec.compat.jade.NTJadePlugin;
import com.briveren.nautec.compat.jei.NTJeiPlugin;
import com.briveren.nautec.content.bacteria.SimpleBacteriaStats;
import com.briveren.nautec.content.recipes.*;
import com.briveren.nautec.content.recipes.utils.IngredientWithCount;
import com.briveren.nautec.content.reservoir.DeepSeaReservoirBlockEntity;
import com.briveren.nautec.data.NTDataMaps;
import com.briveren.nautec.data.maps.BacteriaObtainValue;
import com.briveren.nautec.registries.NTBlocks;
import com.briveren.nautec.registries.NTItems;
import com.briveren.nautec.tags.NTTags;
import com.briveren.nautec.transfer.resource.FluidResource;
import com.briveren.nautec.utils.BacteriaHelper;
import com.briveren.nautec.worldgen.DeeperOceans;

import dev.emi.emi.api.RecordingEmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.widget.RecordingWidgetHolder;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.api.widget.Widget;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.KnownPack;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.fml.Launcher;
import net.neoforged.neoforge.fluids.FluidStack;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.view.FluidView;
import snownee.jade.api.view.IClientExtensionProvider;
import snownee.jade.api.view.IServerExtensionProvider;

// The hosts' part for one small world: loads the mod, then asks Jade, world generation, JEI and EMI what the mod gives.
public class Example {
    private static IServerExtensionProvider<CompoundTag> jadeServer;
    private static IClientExtensionProvider<CompoundTag, FluidView> jadeClient;

    public static void main(String[] args) {
        // Both keys live in the bacteria registry under the mod namespace; the "spore" recipe
        // turns algae into spore.
        ResourceKey<Bacteria> algae = strain("algae"), spore = strain("spore");
        Ingredient book = Ingredient.of(Items.BOOK);
        // One ingredient of two books, shared by the feeding, transformation, etching, mixing,
        // laser, enchanting and augmentation recipes.
        IngredientWithCount books = new IngredientWithCount(book, 2);
        // Both density functions use the path "overworld/depth", once under minecraft and once
        // under nautec; the deeper ocean section looks up the minecraft one and prints the key it
        // resolves to.
        ClientLevel level = Launcher.level()
                .entry(function("minecraft", "overworld/depth"), new DensityFunction() {}, KnownPack.vanilla("core"))
                .entry(function("nautec", "overworld/depth"), new DensityFunction() {})
                .entry(algae, bacteria(Items.BOOK)).entry(spore, bacteria(Items.BUCKET))
                .recipe(Nautec.rl("spore"), new BacteriaMutationRecipe(algae, spore, Ingredient.of(Items.WATER_BUCKET), 25f))
                .recipe(Nautec.rl("incubate"), new BacteriaIncubationRecipe(spore, Ingredient.of(Items.BOOK), 2, 0.25f))
                .recipe(Nautec.rl("feed"), new ColonyFeedingRecipe(books, Optional.empty(), 400))
                .recipe(Nautec.rl("forge"), new PressureForgingRecipe(book, new ItemStack(Items.ENCHANTED_BOOK), 40, 0.5f, 100))
                .recipe(Nautec.rl("resonance"), new ResonanceCraftingRecipe(book, new ItemStack(Items.BUCKET), 0.7f))
                .recipe(Nautec.rl("transform"), new ItemTransformationRecipe(books, new ItemStack(Items.BUCKET), 40, 0.3f, 500))
                .recipe(Nautec.rl("catalyst"), new AquaticCatalystChannelingRecipe(book, 1000, 300, 0.5f))
                .recipe(Nautec.rl("etch"), new ItemEtchingRecipe(books, new ItemStack(Items.FURNACE), 30))
                .recipe(Nautec.rl("mix"), new MixingRecipe(List.of(books), new FluidStack(Fluids.WATER, 500), ItemStack.EMPTY, new FluidStack(Fluids.LAVA, 250)))
                .recipe(Nautec.rl("laser"), new LaserCraftingRecipe(List.of(books), List.of(), List.of(new ItemStack(Items.FURNACE)), List.of(), 50, 100, 0.5f))
                .entry(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("sharpness")),
                        new Enchantment(Component.literal("Sharpness"), HolderSet.direct(BuiltInRegistries.ITEM.wrapAsHolder(NTItems.AQUARINE_SWORD.get())), 5))
                .recipe(Nautec.rl("enchant"), new LaserEnchantingRecipe(ResourceLocation.withDefaultNamespace("sharpness"), books, 1.0))
                .recipe(Nautec.rl("augment"), new AugmentationRecipe(List.of(books), List.of(NTItems.CLAW_ROBOT_ARM.toStack()),
                        ResourceKey.create(NTRegistries.AUGMENT_TYPE, Nautec.rl("speed")), "nautec.jei.info.machine_parts"))
                .recipe(Nautec.rl("additive"), new CombustionAdditiveRecipe(book, 1.5f, 0.5f, 200))
                .tag(NTTags.Fluids.OIL, Fluids.LAVA)
                .dataMap(NTDataMaps.BACTERIA_OBTAINING, ResourceKey.create(Registries.BLOCK, Nautec.rl("crystal_cradle")),
                        new BacteriaObtainValue(algae, ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("ocean"))))
                .build();

        System.out.println("== Jade: deep sea reservoir");
        NTJadePlugin jade = new NTJadePlugin();
        jade.register((provider, block) -> jadeServer = provider);
        jade.registerClient(provider -> jadeClient = provider);
        // The second reservoir sits 20 blocks east and is never filled, so its line shows the view
        // of an empty tank.
        BlockPos core = new BlockPos(0, 20, 0), empty = new BlockPos(20, 20, 0);
        // Flag 3 combines neighbour updates (1) with sending the change to clients (2).
        level.setBlock(core, NTBlocks.DEEP_SEA_RESERVOIR.get().defaultBlockState(), 3);
        level.setBlock(core.offset(0, 1, 0), NTBlocks.DEEP_SEA_RESERVOIR_PART.get().defaultBlockState(), 3);
        level.setBlock(empty, NTBlocks.DEEP_SEA_RESERVOIR.get().defaultBlockState(), 3);
        ((DeepSeaReservoirBlockEntity) level.getBlockEntity(core)).fill(new FluidResource(Fluids.WATER, DataComponentPatch.EMPTY), 12_000);
        jade("core", Launcher.blockAccessor(level, core));
        jade("part", Launcher.blockAccessor(level, core.offset(0, 1, 0)));
        jade("empty", Launcher.blockAccessor(level, empty));

        System.out.println("== Deeper oceans");
        // Set directly on the static field rather than through a config load, and written before
        // the loop so both dimensions see it; the nether is listed and the overworld is not.
        NTConfig.deeperOceanDimensionBlacklist = List.of("minecraft:the_nether");
        for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether")))) {
            // orElseThrow stops the run if the level was built without the vanilla depth function.
            Holder<DensityFunction> vanilla = level.registryAccess().registryOrThrow(Registries.DENSITY_FUNCTION).getHolder(function("minecraft", "overworld/depth")).orElseThrow();
            // The same vanilla holder is resolved for both dimensions, so any difference between
            // the two printed keys comes from the dimension and the blacklist.
            var resolved = DeeperOceans.applyIn(dimension, level.registryAccess(), () -> DeeperOceans.resolve(vanilla));
            // unwrapKey is empty for a holder without a registry key, and orElseThrow then fails.
            System.out.println(dimension.location() + ": minecraft:overworld/depth -> " + resolved.unwrapKey().orElseThrow().location());
        }

        System.out.println("== JEI subtypes");
        // The callback prints the same three dishes (max-stat algae, max-stat spore, plain petri
        // dish) for each item it is given, passing a null context.
        new NTJeiPlugin().registerItemSubtypes((item, interpreter) -> {
            for (ItemStack dish : List.of(BacteriaHelper.getMaxStatDish(algae, level.registryAccess()),
                    BacteriaHelper.getMaxStatDish(spore, level.registryAccess()), NTItems.PETRI_DISH.toStack()))
                System.out.println(BuiltInRegistries.ITEM.getKey(item) + ": " + interpreter.getSubtypeData(dish, null));
        });

        System.out.println("== EMI");
        // The recording registry keeps the categories, workstations and recipes the plugin adds,
        // so they can be listed afterwards.
        RecordingEmiRegistry emi = new RecordingEmiRegistry();
        new NTEmiPlugin().register(emi);
        // A category without workstations prints nothing after "at".
        emi.categories.forEach(category -> System.out.println(category.getId() + " [" + category.getName().getString() + "] at "
                + emi.workstations.getOrDefault(category, List.of()).stream().map(Example::stacks).collect(Collectors.joining(", "))));
        for (EmiRecipe recipe : emi.recipes) {
            System.out.println(recipe.getId() + " (" + recipe.getCategory().getId() + "): "
                    + recipe.getInputs().stream().map(Example::stacks).toList() + " -> " + recipe.getOutputs().stream().map(Example::stacks).toList());
            RecordingWidgetHolder holder = new RecordingWidgetHolder();
            recipe.addWidgets(holder);
            for (Widget widget : holder.widgets) {
                // A fresh graphics object for each widget, so its drawn list holds only that
                // widget's draws.
                GuiGraphics graphics = new GuiGraphics();
                widget.render(graphics, -1, -1, 0);
                var bounds = widget.getBounds();
                // A slot widget prints its stack; any other prints each draw's text, else its item
                // id, else its subject, joined by " | ", and skips draws that have neither text
                // nor subject.
                String content = widget instanceof SlotWidget slot ? stacks(slot.getStack()) : graphics.drawn.stream()
                        .filter(d -> d.text() != null || d.subject() != null).map(d -> d.text() != null ? d.text()
                                : d.subject() instanceof ItemStack stack ? BuiltInRegistries.ITEM.getKey(stack.getItem()).toString() : d.subject().toString())
                        .collect(Collectors.joining(" | "));
                System.out.printf("    %s at %d,%d %dx%d %s%n", widget.getClass().getSimpleName(), bounds.x(), bounds.y(), bounds.width(), bounds.height(), content);
            }
        }
    }

    /**
     * The server groups go into the client provider, and only the first view of the first group is
     * printed; getFirst throws on an empty list, so every accessor passed in must yield at least
     * one view.
     */
    private static void jade(String name, BlockAccessor accessor) {
        FluidView view = jadeClient.getClientGroups(accessor, jadeServer.getGroups(accessor)).getFirst().views.getFirst();
        System.out.println(name + ": " + BuiltInRegistries.FLUID.getKey(view.fluid.getType()) + " " + view.current + " / " + view.max + " mB");
    }

    /**
     * Empty stacks are dropped; fluids are named by the fluid registry and anything else by its
     * item, so two books print as "minecraft:book x2".
     */
    private static String stacks(EmiIngredient ingredient) {
        return ingredient.getEmiStacks().stream().filter(stack -> !stack.isEmpty()).map(stack -> (stack.getKey() instanceof Fluid fluid ? BuiltInRegistries.FLUID.getKey(fluid)
                : BuiltInRegistries.ITEM.getKey(stack.getItemStack().getItem())) + " x" + stack.getAmount()).collect(Collectors.joining("/"));
    }

    private static ResourceKey<DensityFunction> function(String namespace, String path) {
        return ResourceKey.create(Registries.DENSITY_FUNCTION, ResourceLocation.fromNamespaceAndPath(namespace, path));
    }

    /**
     * For example, strain("algae") gives the key nautec:algae in the bacteria registry.
     */
    private static ResourceKey<Bacteria> strain(String path) {
        return ResourceKey.create(NTRegistries.BACTERIA_KEY, Nautec.rl(path));
    }

    /**
     * Every strain gets the same stats range 0.5 to 1.5, initial size 10 to 40 and multiplier 1.5;
     * only the produced item differs.
     */
    private static Bacteria bacteria(Item product) {
        return new Bacteria(new SimpleBacteriaStats(new StatRange<>(0.5f, 1.5f)), new StatRange<>(10, 40), 1.5,
                new Bacteria.Resource(BuiltInRegistries.ITEM.getKey(product)));
    }
}
