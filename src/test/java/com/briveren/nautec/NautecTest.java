/*
 * Checks that building the test level registers the mod's content. A block, item, fluid and menu
 * type are each looked up by id in the built-in registries and must be the very object the mod's
 * holders return. A config value must be positive. Creating the mixer's menu screen must leave a
 * screen implementing the recipe-area interface open on the client.
 */
package com.briveren.nautec;

import static org.junit.jupiter.api.Assertions.*;

import com.briveren.nautec.api.client.screen.RecipeAreaHost;
import com.briveren.nautec.registries.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.Test;

class NautecTest {
    @Test
    void loadingRegistersContentConfigAndScreens() {
        Launcher.level().build();
        assertSame(NTBlocks.MIXER.get(), BuiltInRegistries.BLOCK.get(Nautec.rl("mixer")));
        assertSame(NTItems.PETRI_DISH.get(), BuiltInRegistries.ITEM.get(Nautec.rl("petri_dish")));
        assertSame(NTFluids.EAS.getStillFluid(), BuiltInRegistries.FLUID.get(Nautec.rl("eas")));
        assertSame(NTMenuTypes.MIXER.get(), BuiltInRegistries.MENU.get(Nautec.rl("mixer")));
        assertTrue(NTConfig.bioReactorBaseSpeed > 0);
        MenuScreens.create(NTMenuTypes.MIXER.get(), Minecraft.getInstance(), 1, Component.literal("Mixer"));
        assertInstanceOf(RecipeAreaHost.class, Minecraft.getInstance().screen);
    }
}
