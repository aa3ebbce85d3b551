// Stand-in for Minecraft's HolderGetter: used only as a type (a mixin's captured argument).
package net.minecraft.core;

public interface HolderGetter<T> {
}
