// Stand-in for Mixin's @Inject.
package org.spongepowered.asm.mixin.injection;

public @interface Inject {
	String[] method();

	At[] at();

	/**
	 * No default here, where Mixin defaults it to false.
	 */
	boolean cancellable();
}
