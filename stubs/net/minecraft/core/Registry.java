// Stand-in for Minecraft's Registry with NeoForge's data-map extension.
package net.minecraft.core;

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
	ResourceLocation getKey(T value);

	@Nullable
	T get(ResourceLocation id);

	@Nullable
	default T get(ResourceKey<T> key) { return getHolder(key).map(Holder::value).orElse(null); }

	default T getOrThrow(ResourceKey<T> key) {
		return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key)).value();
	}

	Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

	Holder<T> wrapAsHolder(T value);

	Optional<RegistrationInfo> registrationInfo(ResourceKey<T> key);

	Set<Map.Entry<ResourceKey<T>, T>> entrySet();

	default boolean containsKey(ResourceLocation id) { return get(id) != null; }

	Stream<Holder.Reference<T>> holders();

	Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag);

	<A> Map<ResourceKey<T>, A> getDataMap(DataMapType<T, A> type);

	@SuppressWarnings("unchecked")
	static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		((MappedRegistry<V>) registry).register(ResourceKey.create(registry.key(), id), value, RegistrationInfo.BUILT_IN);
		return value;
	}
}
