// Stand-in for Mixin's @ModifyArg: only the elements this mod uses.
package org.spongepowered.asm.mixin.injection;

public @interface ModifyArg {
	String[] method() default {};

	At at();

	int index() default -1;
}
