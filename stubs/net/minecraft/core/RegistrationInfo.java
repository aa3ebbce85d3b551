// Stand-in for Minecraft's RegistrationInfo.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.server.packs.repository.KnownPack;

public record RegistrationInfo(Optional<KnownPack> knownPackInfo) {
	public static final RegistrationInfo BUILT_IN = new RegistrationInfo(Optional.empty());
}
