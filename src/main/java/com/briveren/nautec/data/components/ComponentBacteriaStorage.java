package com.briveren.nautec.data.components;

import com.briveren.nautec.api.bacteria.BacteriaInstance;

/**
 * The bacteria a stack carries.
 */
public record ComponentBacteriaStorage(BacteriaInstance bacteriaInstance) {
}
