package com.briveren.nautec.api.client.screen;

import net.minecraft.client.renderer.Rect2i;

import org.jetbrains.annotations.Nullable;

// A screen with a side-configuration tab beside its gui.
public interface SideConfigHost {
    // The tab in screen space, null when the machine has none.
    @Nullable
    Rect2i sideConfigArea();
}
