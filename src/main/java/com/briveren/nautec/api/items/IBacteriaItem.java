package com.briveren.nautec.api.items;

// Marks an item whose stacks carry bacteria in the BACTERIA data component.
public interface IBacteriaItem {
}
