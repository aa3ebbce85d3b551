// Stand-in for Minecraft's KnownPack.
package net.minecraft.server.packs.repository;

public record KnownPack(String namespace, String id, String version) {
	public static KnownPack vanilla(String id) { return new KnownPack("minecraft", id, "1.21.1"); }

	public boolean isVanilla() { return namespace.equals("minecraft"); }
}
