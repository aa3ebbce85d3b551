// Stand-in for Mixin's @Unique: marks a member added to the target.
package org.spongepowered.asm.mixin;

public @interface Unique {
}
