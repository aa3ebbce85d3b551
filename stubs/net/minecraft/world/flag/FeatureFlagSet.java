// Stand-in for Minecraft's FeatureFlagSet (not served here): the experimental features a registry entry needs; none are modelled.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    FeatureFlagSet() {
    }
}
