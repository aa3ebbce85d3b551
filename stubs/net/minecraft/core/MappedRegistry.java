// Stand-in for Minecraft's MappedRegistry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
	private final Map<ResourceKey<T>, RegistrationInfo> infos = new HashMap<>();
	private final Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();
	private final Map<DataMapType<T, ?>, Map<ResourceKey<T>, ?>> dataMaps = new HashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	public Holder.Reference<T> register(ResourceKey<T> key, T value, RegistrationInfo info) {
		if (byKey.containsKey(key)) {
			throw new IllegalStateException("Adding duplicate key " + key);
		}
		Holder.Reference<T> holder = new Holder.Reference<>(key, value);
		byKey.put(key, holder);
		infos.put(key, info);
		return holder;
	}

	public void bindTags(Map<TagKey<T>, List<Holder<T>>> newTags) {
		tags.clear();
		tags.putAll(newTags);
		byKey.values().forEach(holder -> holder.tags = new HashSet<>());
		newTags.forEach((tag, members) -> members.forEach(member -> {
			if (member instanceof Holder.Reference<T> reference) {
				reference.tags.add(tag);
			}
		}));
	}

	public <A> void bindDataMap(DataMapType<T, A> type, Map<ResourceKey<T>, A> values) {
		dataMaps.put(type, Map.copyOf(values));
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() { return key; }

	@Override
	public ResourceLocation getKey(T value) { return holder(value).map(holder -> holder.key().location()).orElse(null); }

	@Override
	public T get(ResourceLocation id) { return get(ResourceKey.create(key, id)); }

	@Override
	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return Optional.ofNullable(byKey.get(key)); }

	@Override
	public Holder<T> wrapAsHolder(T value) { return holder(value).<Holder<T>>map(holder -> holder).orElseGet(() -> Holder.direct(value)); }

	private Optional<Holder.Reference<T>> holder(T value) { return holders().filter(holder -> holder.value() == value).findFirst(); }

	@Override
	public Optional<RegistrationInfo> registrationInfo(ResourceKey<T> key) {
		return Optional.ofNullable(infos.get(key));
	}

	@Override
	public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
		Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();
		byKey.forEach((k, holder) -> entries.put(k, holder.value()));
		return entries.entrySet();
	}

	@Override
	public Stream<Holder.Reference<T>> holders() { return byKey.values().stream(); }

	@Override
	public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) { return tags.getOrDefault(tag, List.of()); }

	@Override
	@SuppressWarnings("unchecked")
	public <A> Map<ResourceKey<T>, A> getDataMap(DataMapType<T, A> type) {
		return (Map<ResourceKey<T>, A>) dataMaps.getOrDefault(type, Map.of());
	}

	@Override
	public Iterator<T> iterator() { return holders().map(Holder.Reference::value).iterator(); }
}
