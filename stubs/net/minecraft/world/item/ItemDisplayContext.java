// Stand-in for Minecraft's ItemDisplayContext (not served here): only the members this mod calls.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE,
    GUI,
    FIXED
}
