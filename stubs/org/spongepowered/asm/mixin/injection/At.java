// Stand-in for Mixin's @At: only the elements this mod uses.
package org.spongepowered.asm.mixin.injection;

public @interface At {
	String value();

	String target() default "";
}
