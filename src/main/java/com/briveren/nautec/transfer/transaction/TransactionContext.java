/*
 * A transaction handle whose only exposed property is an integer depth.
 */
package com.briveren.nautec.transfer.transaction;

public interface TransactionContext {

	int depth();
}
