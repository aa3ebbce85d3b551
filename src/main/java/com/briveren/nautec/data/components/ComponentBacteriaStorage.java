/*
 * The bacteria data component's value: one bacteria instance carried by a stack.
 */
package com.briveren.nautec.data.components;

import com.briveren.nautec.api.bacteria.BacteriaInstance;

public record ComponentBacteriaStorage(BacteriaInstance bacteriaInstance) {
}
