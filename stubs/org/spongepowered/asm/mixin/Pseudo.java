// Stand-in for Mixin's @Pseudo: marks a mixin whose target may be absent.
package org.spongepowered.asm.mixin;

public @interface Pseudo {
}
