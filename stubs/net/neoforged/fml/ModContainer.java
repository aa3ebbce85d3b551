// Stand-in for NeoForge's ModContainer: keeps the configs a mod registers for the Launcher to load.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	final List<ModConfig> configs = new ArrayList<>();

	/**
	 * The config type is dropped.
	 */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.add(new ModConfig(spec)); }
}
