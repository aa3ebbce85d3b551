package com.briveren.nautec.api.bacteria;

import com.briveren.nautec.NTRegistries;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

// One strain by id or, when tag is set, every strain in the tag of that id.
public record BacteriaSelector(ResourceLocation id, boolean tag) {
    /**
     * Always an exact-id selector, never a tag.
     */
    public static BacteriaSelector strain(ResourceKey<Bacteria> strain) {
        return new BacteriaSelector(strain.location(), false);
    }

    public Optional<ResourceKey<Bacteria>> key() {
        // A tag selector names many strains, so it has no single key.
        return tag ? Optional.empty() : Optional.of(ResourceKey.create(NTRegistries.BACTERIA_KEY, id));
    }

    public boolean test(Holder<Bacteria> strain) {
        // The same id means a tag or a single strain, depending on the flag.
        return tag ? strain.is(TagKey.create(NTRegistries.BACTERIA_KEY, id)) : strain.is(ResourceKey.create(NTRegistries.BACTERIA_KEY, id));
    }
}
