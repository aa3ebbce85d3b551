// Stand-in for Minecraft's ItemRenderer: records each stack it is asked to render.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ItemRenderer {
	public record Rendered(ItemStack stack, ItemDisplayContext context, int light, int overlay) {
	}

	public final List<Rendered> rendered = new ArrayList<>();

	public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose,
			MultiBufferSource buffers, @Nullable Level level, int seed) {
		rendered.add(new Rendered(stack.copy(), context, light, overlay));
	}
}
