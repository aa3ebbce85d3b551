// Stand-in for Jade's IWailaCommonRegistration.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;

import snownee.jade.api.view.IServerExtensionProvider;

public interface IWailaCommonRegistration {
	void registerFluidStorage(IServerExtensionProvider<CompoundTag> provider, Class<? extends Block> blockClass);
}
