// Stand-in for Mixin's @Slice: named by MixinExtras' @WrapOperation, unused by this mod.
package org.spongepowered.asm.mixin.injection;

public @interface Slice {
}
