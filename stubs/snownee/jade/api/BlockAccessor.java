// Stand-in for Jade's BlockAccessor.
package snownee.jade.api;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockAccessor extends Accessor<BlockPos> {
	BlockPos getPosition();

	/**
	 * This is read from the level on each call; Jade's accessor keeps the state it was built with.
	 */
	default BlockState getBlockState() { return getLevel().getBlockState(getPosition()); }

	default Block getBlock() { return getBlockState().getBlock(); }

	default BlockEntity getBlockEntity() { return getLevel().getBlockEntity(getPosition()); }
}
