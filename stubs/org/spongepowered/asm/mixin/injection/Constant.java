// Stand-in for Mixin's @Constant, which MixinExtras' annotations name.
package org.spongepowered.asm.mixin.injection;

public @interface Constant {
}
