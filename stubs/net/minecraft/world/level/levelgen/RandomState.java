// Stand-in for Minecraft's RandomState: a dimension's noise state; not final, so mixin interfaces can be tested.
package net.minecraft.world.level.levelgen;

public class RandomState {
}
