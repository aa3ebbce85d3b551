/*
 * The common type for transferable resources, which can report whether they are empty.
 */
package com.briveren.nautec.transfer.resource;

public interface Resource {
	boolean isEmpty();
}
