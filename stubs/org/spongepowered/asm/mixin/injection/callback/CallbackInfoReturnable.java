// Stand-in for Mixin's CallbackInfoReturnable.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> {
	private R returnValue;

	// Setting a value cancels the target method, which then returns that value.
	public void setReturnValue(R returnValue) { this.returnValue = returnValue; }

	public R getReturnValue() { return returnValue; }
}
