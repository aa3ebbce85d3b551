// Stand-in for NeoForge's DeferredHolder: a registry entry looked up by key once registered.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;

	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }

	@SuppressWarnings("unchecked")
	private Holder<R> holder() {
		Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry());
		if (registry == null) {
			throw new IllegalStateException("Registry not present for " + key);
		}
		return registry.getHolder(key).orElseThrow(() -> new IllegalStateException("Registry entry not present: " + key));
	}

	@Override
	public R value() { return holder().value(); }

	@Override
	@SuppressWarnings("unchecked")
	public T get() { return (T) value(); }

	public ResourceKey<R> getKey() { return key; }

	public ResourceLocation getId() { return key.location(); }

	@Override
	public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

	@Override
	public boolean is(TagKey<R> tag) { return holder().is(tag); }

	@Override
	public boolean equals(Object o) { return o instanceof DeferredHolder<?, ?> other && key.equals(other.key); }

	@Override
	public int hashCode() { return key.hashCode(); }
}
