// Stand-in for JEI's IModPlugin.
package mezz.jei.api;

import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
	ResourceLocation getPluginUid();

	/**
	 * Abstract here, unlike JEI, where it has an empty default body.
	 */
	void registerItemSubtypes(ISubtypeRegistration registration);
}
