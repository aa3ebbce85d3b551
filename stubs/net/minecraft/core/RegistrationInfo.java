// Stand-in for Minecraft's RegistrationInfo (not served here): only the members this mod calls.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.server.packs.repository.KnownPack;

public record RegistrationInfo(Optional<KnownPack> knownPackInfo) {
    public static final RegistrationInfo BUILT_IN = new RegistrationInfo(Optional.empty());
}
