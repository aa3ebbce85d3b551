// Stand-in for Minecraft's Registry with NeoForge's data-map extension.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

import org.jetbrains.annotations.Nullable;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();

	@Nullable
	default ResourceLocation getKey(T value) { return holder(value).map(holder -> holder.key().location()).orElse(null); }

	@Nullable
	default T get(ResourceLocation id) { return get(ResourceKey.create(key(), id)); }

	@Nullable
	default T get(ResourceKey<T> key) { return getHolder(key).map(Holder::value).orElse(null); }

	/**
	 * A missing key throws NoSuchElementException here, where Minecraft throws
	 * IllegalStateException.
	 */
	default T getOrThrow(ResourceKey<T> key) { return getHolder(key).orElseThrow().value(); }

	Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

	default Holder<T> wrapAsHolder(T value) { return holder(value).<Holder<T>>map(holder -> holder).orElseGet(() -> Holder.direct(value)); }

	private Optional<Holder.Reference<T>> holder(T value) { return holders().filter(holder -> holder.value() == value).findFirst(); }

	Optional<RegistrationInfo> registrationInfo(ResourceKey<T> key);

	default Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
		Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();
		holders().forEach(holder -> entries.put(holder.key(), holder.value()));
		return entries.entrySet();
	}

	default boolean containsKey(ResourceLocation id) { return get(id) != null; }

	Stream<Holder.Reference<T>> holders();

	Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag);

	<A> Map<ResourceKey<T>, A> getDataMap(DataMapType<T, A> type);

	@Override
	default Iterator<T> iterator() { return holders().map(Holder.Reference::value).iterator(); }

	@SuppressWarnings("unchecked")
	static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		((MappedRegistry<V>) registry).register(ResourceKey.create(registry.key(), id), value, RegistrationInfo.BUILT_IN);
		return value;
	}

	static <T> T register(Registry<? super T> registry, String name, T value) { return register(registry, ResourceLocation.withDefaultNamespace(name), value); }
}
