// Stand-in for NeoForge's RegisterDataMapTypesEvent.
package net.neoforged.neoforge.registries.datamaps;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.Event;

public class RegisterDataMapTypesEvent extends Event {
	private final List<DataMapType<?, ?>> types = new ArrayList<>();

	/**
	 * Duplicates are kept here, while NeoForge throws on a repeated id.
	 */
	public void register(DataMapType<?, ?> type) { types.add(type); }

	public List<DataMapType<?, ?>> getTypes() { return types; }
}
