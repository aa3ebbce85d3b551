// Stand-in for Mixin's @Mixin (not served here; mixins are not applied).
package org.spongepowered.asm.mixin;

public @interface Mixin {
	Class<?>[] value() default {};

	String[] targets() default {};

	boolean remap() default true;
}
