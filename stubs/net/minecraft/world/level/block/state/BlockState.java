// Stand-in for Minecraft's BlockState: a block placed in the world (properties are not modelled).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock) {
}
