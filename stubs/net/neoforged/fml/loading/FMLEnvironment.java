// Stand-in for NeoForge's FMLEnvironment.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
	/**
	 * Always CLIENT in this stub; NeoForge sets it at launch and uses DEDICATED_SERVER on a
	 * dedicated server.
	 */
	public static final Dist dist = Dist.CLIENT;

	private FMLEnvironment() {}
}
