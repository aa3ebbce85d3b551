// Stand-in for NeoForge's ModList: the ids of the mods present, set by the Launcher.
package net.neoforged.fml;

import java.util.Set;

public record ModList(Set<String> modIds) {
	static ModList instance;

	public static ModList get() { return instance; }

	public boolean isLoaded(String modId) { return modIds.contains(modId); }
}
