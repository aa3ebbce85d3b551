/*
 * An object that writes its state to a ValueOutput and restores it from a ValueInput.
 */
package com.briveren.nautec.utils.valueio;

public interface ValueIOSerializable {

	void serialize(ValueOutput output);

	void deserialize(ValueInput input);
}
