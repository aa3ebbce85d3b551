// Stand-in for Mixin's @ModifyArg.
package org.spongepowered.asm.mixin.injection;

public @interface ModifyArg {
	String[] method();

	At at();

	/**
	 * No default here, where Mixin defaults it to -1.
	 */
	int index();
}
