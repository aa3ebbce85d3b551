/*
 * Defines fluid tag keys in the shared c namespace; each common call makes a key such as c:oil for
 * the fluid registry, and only keys are created here, with the tag contents coming from data.
 */
package com.briveren.nautec.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;

public final class NTTags {
    private NTTags() {
    }

    public static final class Fluids {
        // Shared convention tags, so other mods' fluids take part
        public static final TagKey<Fluid> EXPERIENCE = common("experience");
        public static final TagKey<Fluid> OIL = common("oil");
        public static final TagKey<Fluid> FUEL = common("fuel");

        private Fluids() {
        }

        private static TagKey<Fluid> common(String path) {
            return TagKey.create(Registries.FLUID, ResourceLocation.fromNamespaceAndPath("c", path));
        }
    }
}
