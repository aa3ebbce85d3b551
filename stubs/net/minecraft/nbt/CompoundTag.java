// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> tags = new HashMap<>();

	public void putString(String key, String value) { tags.put(key, value); }

	public void putLong(String key, long value) { tags.put(key, value); }

	// Missing or differently typed values read as empty or zero, as in NBT.
	public String getString(String key) { return tags.get(key) instanceof String value ? value : ""; }

	public long getLong(String key) { return tags.get(key) instanceof Long value ? value : 0L; }
}
