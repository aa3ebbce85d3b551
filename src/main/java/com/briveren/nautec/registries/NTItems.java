/*
 * Registers the mod's items under its mod id: plain items, aquarine tools and a grafting tool made
 * through tool as bare Items that stack to one, and the petri dish with its own class. ITEMS is
 * also used by NTBlocks and NTFluids to add block items and buckets, so it holds more than the
 * fields listed here.
 */
package com.briveren.nautec.registries;

import com.briveren.nautec.Nautec;
import com.briveren.nautec.content.items.PetriDishItem;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class NTItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(Nautec.MODID);

    public static final DeferredItem<Item> CLAW_ROBOT_ARM = ITEMS.registerSimpleItem("claw_robot_arm");

    /**
     * tool gives no tool behaviour; these are plain Items with a stack size of one.
     */
    public static final DeferredItem<Item> AQUARINE_PICKAXE = tool("aquarine_pickaxe");
    public static final DeferredItem<Item> AQUARINE_AXE = tool("aquarine_axe");
    public static final DeferredItem<Item> AQUARINE_SHOVEL = tool("aquarine_shovel");
    public static final DeferredItem<Item> AQUARINE_HOE = tool("aquarine_hoe");
    public static final DeferredItem<Item> AQUARINE_SWORD = tool("aquarine_sword");

    public static final DeferredItem<Item> DORMANT_CRYSTAL_SEED = ITEMS.registerSimpleItem("dormant_crystal_seed");
    public static final DeferredItem<Item> PRISMARINE_CRYSTAL_SEED = ITEMS.registerSimpleItem("prismarine_crystal_seed");
    public static final DeferredItem<Item> PRISMARINE_CRYSTAL_SHARD = ITEMS.registerSimpleItem("prismarine_crystal_shard");
    public static final DeferredItem<Item> ELECTROLYTE_ALGAE_SERUM_VIAL = ITEMS.registerSimpleItem("electrolyte_algae_serum_vial");

    public static final DeferredItem<Item> BROKEN_WHISK = ITEMS.registerSimpleItem("broken_whisk");
    public static final DeferredItem<Item> BURNT_COIL = ITEMS.registerSimpleItem("burnt_coil");
    public static final DeferredItem<Item> ANCIENT_VALVE = ITEMS.registerSimpleItem("ancient_valve");
    public static final DeferredItem<Item> RUSTY_GEAR = ITEMS.registerSimpleItem("rusty_gear");

    /**
     * Stacks to one, so each dish is its own stack with its own bacteria component.
     */
    public static final DeferredItem<PetriDishItem> PETRI_DISH = ITEMS.registerItem("petri_dish", PetriDishItem::new, new Item.Properties().stacksTo(1));
    public static final DeferredItem<Item> GRAFTING_TOOL = tool("grafting_tool");

    private NTItems() {
    }

    /**
     * Lists the items that carry bacteria, which is only the petri dish; List.of makes the list
     * unmodifiable.
     */
    public static List<DeferredItem<?>> bacteriaItems() {
        return List.of(PETRI_DISH);
    }

    private static DeferredItem<Item> tool(String name) {
        return ITEMS.registerItem(name, Item::new, new Item.Properties().stacksTo(1));
    }
}
