/*
 * A callback that sets the resource and amount held at a slot index.
 */
package com.briveren.nautec.transfer;

import com.briveren.nautec.transfer.resource.Resource;

@FunctionalInterface
public interface IndexModifier<T extends Resource> {
	void set(int index, T resource, int amount);
}
