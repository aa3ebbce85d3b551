// Stand-in for Mixin's @Constant: named by MixinExtras' @WrapOperation, unused by this mod.
package org.spongepowered.asm.mixin.injection;

public @interface Constant {
}
