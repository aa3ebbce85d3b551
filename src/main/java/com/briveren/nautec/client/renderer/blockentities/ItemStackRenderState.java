/*
 * Holds one item stack with its display context, level and seed, so a renderer can fill it through
 * update and draw it later through submit. submit hands the stored values to the item renderer's
 * renderStatic. An empty stack, which is both the initial value and the value after clear, makes
 * submit draw nothing.
 */
package com.briveren.nautec.client.renderer.blockentities;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * A mutable holder for an item stack and the arguments needed to render it
 * through {@code renderStatic}.
 */
public final class ItemStackRenderState {
    private ItemStack stack = ItemStack.EMPTY;
    private ItemDisplayContext displayContext = ItemDisplayContext.NONE;
    @Nullable
    private Level level;
    private int seed;

    public void update(ItemStack stack, ItemDisplayContext displayContext, @Nullable Level level, int seed) {
        this.stack = stack;
        this.displayContext = displayContext;
        this.level = level;
        this.seed = seed;
    }

    public void clear() {
        // Only the stack and the level are reset here. The display context and seed keep their
        // last values until the next update replaces them.
        this.stack = ItemStack.EMPTY;
        this.level = null;
    }

    public boolean isEmpty() {
        return this.stack.isEmpty();
    }

    public ItemStack stack() {
        return this.stack;
    }

    public void submit(PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay,
                       int outlineColor) {
        if (this.stack.isEmpty()) {
            return;
        }
        // outlineColor is unused.
        Minecraft.getInstance().getItemRenderer().renderStatic(
                this.stack, this.displayContext, packedLight, packedOverlay,
                poseStack, buffers, this.level, this.seed);
    }
}
