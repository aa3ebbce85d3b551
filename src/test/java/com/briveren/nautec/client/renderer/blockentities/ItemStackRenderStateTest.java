/*
 * Checks that an item-stack render state passes its stack, display context, light and overlay to
 * the client item renderer on submit, and renders nothing after being cleared.
 */
package com.briveren.nautec.client.renderer.blockentities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.Test;

class ItemStackRenderStateTest {
    @Test
    void rendersItsStackThroughTheItemRendererAndNothingWhenEmpty() {
        Launcher.level().build();
        var renderer = Minecraft.getInstance().getItemRenderer();
        // The renderer keeps every call in a list on the client instance, so it is emptied first
        // to count only this test's renders.
        renderer.rendered.clear();
        var state = new ItemStackRenderState();
        var buffers = new MultiBufferSource() {
        };

        state.update(new ItemStack(Items.BOOK, 3), ItemDisplayContext.FIXED, Minecraft.getInstance().level, 7);
        state.submit(new PoseStack(), buffers, 240, 10, 0);
        state.clear();
        state.submit(new PoseStack(), buffers, 240, 0, 0);

        // Exactly one entry is expected: the submit after clear must add nothing, while the first
        // keeps three books, light 240 and overlay 10 as passed.
        assertEquals(List.of(List.of(Items.BOOK, 3, ItemDisplayContext.FIXED, 240, 10)), renderer.rendered.stream()
                .map(rendered -> List.of(rendered.stack().getItem(), rendered.stack().getCount(), rendered.context(), rendered.light(), rendered.overlay())).toList());
    }
}
