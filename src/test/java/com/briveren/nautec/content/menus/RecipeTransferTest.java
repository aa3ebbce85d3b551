package com.briveren.nautec.content.menus;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.briveren.nautec.content.menus.RecipeTransfer.Entry;
import com.briveren.nautec.content.menus.RecipeTransfer.Plan;
import com.briveren.nautec.registries.NTMenuTypes;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RecipeTransferTest {
    private static final Entry TWO_BOOKS = new Entry(0, Ingredient.of(Items.BOOK), 2);
    private static final Entry BUCKET = new Entry(1, Ingredient.of(Items.BUCKET), 1);

    private LocalPlayer player;
    private MixerMenu menu;

    @BeforeEach
    void world() {
        Launcher.level().build();
        player = Minecraft.getInstance().player;
        menu = NTMenuTypes.MIXER.get().create(1, player.getInventory());
    }

    private void give(ItemStack... stacks) {
        for (int slot = 0; slot < stacks.length; slot++) {
            player.getInventory().setItem(slot, stacks[slot]);
        }
    }

    private Plan plan(boolean all, Entry... wanted) {
        return RecipeTransfer.plan(player, menu, menu.blockEntity, List.of(wanted), all);
    }

    @Test
    void theInventoryLimitsTheSetsAndOneSetUnlessAll() {
        give(new ItemStack(Items.BOOK, 7), new ItemStack(Items.BUCKET, 5));
        assertEquals(1, plan(false, TWO_BOOKS, BUCKET).sets());
        assertEquals(3, plan(true, TWO_BOOKS, BUCKET).sets());
    }

    @Test
    void theSlotsRoomAndContentsLimitTheSets() {
        give(new ItemStack(Items.BUCKET, 16), new ItemStack(Items.BUCKET, 16));
        Entry threeBuckets = new Entry(1, Ingredient.of(Items.BUCKET), 3);
        // Buckets stack to 16: six more fit beside ten.
        menu.blockEntity.setItem(1, new ItemStack(Items.BUCKET, 10));
        assertEquals(2, plan(true, threeBuckets).sets());
        // Another item in the slot leaves no room, though nothing is missing.
        menu.blockEntity.setItem(1, new ItemStack(Items.FURNACE));
        Plan blocked = plan(true, threeBuckets);
        assertEquals(0, blocked.sets());
        assertArrayEquals(new boolean[] {false}, blocked.missing());
    }

    @Test
    void missingFlagsFollowTheEntriesThatShareTheInventory() {
        give(new ItemStack(Items.BOOK, 3));
        Plan plan = plan(true, TWO_BOOKS, new Entry(1, Ingredient.of(Items.BOOK), 2), new Entry(2, Ingredient.of(Items.FURNACE), 1));
        assertArrayEquals(new boolean[] {false, true, true}, plan.missing());
        assertEquals(0, plan.sets());
    }

    @Test
    void anEmptySlotTakesTheMatchingItemHeldMost() {
        give(new ItemStack(Items.BOOK, 2), new ItemStack(Items.BUCKET, 6));
        Entry either = new Entry(0, Ingredient.of(Items.BOOK, Items.BUCKET), 3);
        assertEquals(2, plan(true, either).sets());
        RecipeTransfer.move(player, menu, menu.blockEntity, List.of(either), true);
        assertEquals(6, menu.blockEntity.getItem(0).getCount());
        assertEquals(Items.BUCKET, menu.blockEntity.getItem(0).getItem());
    }

    @Test
    void noPlanForASlotTheMenuDoesNotShow() {
        assertNull(plan(false, TWO_BOOKS, new Entry(8, Ingredient.of(Items.BOOK), 1)));
    }
}
