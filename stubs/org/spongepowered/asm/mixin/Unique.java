// Stand-in for Mixin's @Unique (not served here): marks a member added to the target.
package org.spongepowered.asm.mixin;

public @interface Unique {
}
