// Stand-in for Jade's IWailaClientRegistration.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;

import snownee.jade.api.view.FluidView;
import snownee.jade.api.view.IClientExtensionProvider;

public interface IWailaClientRegistration {
	void registerFluidStorageClient(IClientExtensionProvider<CompoundTag, FluidView> provider);
}
