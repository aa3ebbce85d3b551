package com.briveren.nautec.api.augment;

// An augment a station installs; recipes name one by its key in NTRegistries.AUGMENT_TYPE
public interface AugmentType {
}
