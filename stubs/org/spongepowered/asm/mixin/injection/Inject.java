// Stand-in for Mixin's @Inject: only the elements this mod uses.
package org.spongepowered.asm.mixin.injection;

public @interface Inject {
	String[] method() default {};

	At[] at();

	boolean cancellable() default false;
}
