// Stand-in for NeoForge's ModList: the ids of the mods present, set by the Launcher.
package net.neoforged.fml;

import java.util.Set;

public final class ModList {
	static ModList instance;
	private final Set<String> modIds;

	ModList(Set<String> modIds) { this.modIds = modIds; }

	public static ModList get() { return instance; }

	public boolean isLoaded(String modId) { return modIds.contains(modId); }
}
