// Stand-in for Mixin's @Slice.
package org.spongepowered.asm.mixin.injection;

public @interface Slice {
}
