// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final ResourceKey<R> key;

	DeferredHolder(ResourceKey<R> key) { this.key = key; }

	/**
	 * The holder is looked up on each call and throws NoSuchElementException before registration;
	 * NeoForge caches it and throws NullPointerException instead.
	 */
	@SuppressWarnings("unchecked")
	private Holder<R> holder() { return ((Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry())).getHolder(key).orElseThrow(); }

	@Override
	public R value() { return holder().value(); }

	@Override
	@SuppressWarnings("unchecked")
	public T get() { return (T) value(); }

	public ResourceKey<R> getKey() { return key; }

	@Override
	public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

	@Override
	public boolean is(TagKey<R> tag) { return holder().is(tag); }
}
