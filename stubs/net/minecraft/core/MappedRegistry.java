// Stand-in for Minecraft's MappedRegistry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
	private final Map<ResourceKey<T>, RegistrationInfo> infos = new HashMap<>();
	private Map<TagKey<T>, List<Holder<T>>> tags = Map.of();
	private final Map<DataMapType<T, ?>, Map<ResourceKey<T>, ?>> dataMaps = new HashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	public void register(ResourceKey<T> key, T value, RegistrationInfo info) {
		// A key registered twice replaces the earlier entry here; Minecraft's registry rejects the
		// duplicate with an exception.
		byKey.put(key, new Holder.Reference<>(this, key, value));
		infos.put(key, info);
	}

	public void bindTags(Map<TagKey<T>, List<Holder<T>>> tags) { this.tags = Map.copyOf(tags); }

	public <A> void bindDataMap(DataMapType<T, A> type, Map<ResourceKey<T>, A> values) { dataMaps.put(type, Map.copyOf(values)); }

	@Override
	public ResourceKey<? extends Registry<T>> key() { return key; }

	@Override
	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return Optional.ofNullable(byKey.get(key)); }

	@Override
	public Optional<RegistrationInfo> registrationInfo(ResourceKey<T> key) { return Optional.ofNullable(infos.get(key)); }

	@Override
	public Stream<Holder.Reference<T>> holders() { return byKey.values().stream(); }

	@Override
	public List<Holder<T>> getTagOrEmpty(TagKey<T> tag) { return tags.getOrDefault(tag, List.of()); }

	@Override
	@SuppressWarnings("unchecked")
	public <A> Map<ResourceKey<T>, A> getDataMap(DataMapType<T, A> type) { return (Map<ResourceKey<T>, A>) dataMaps.getOrDefault(type, Map.of()); }
}
