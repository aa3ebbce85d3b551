// Stand-in for Minecraft's KnownPack.
package net.minecraft.server.packs.repository;

/**
 * Omits Minecraft's version field.
 */
public record KnownPack(String namespace, String id) {
	public static KnownPack vanilla(String id) { return new KnownPack("minecraft", id); }

	public boolean isVanilla() { return namespace.equals("minecraft"); }
}
