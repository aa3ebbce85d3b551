/*
 * Declares an empty interface with no methods; a type implementing it gains no behavior.
 */
package com.briveren.nautec.utils.valueio;

public interface ValueOutput {
}
