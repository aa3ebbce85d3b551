// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.SoundManager;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public final Font font = new Font();
	@Nullable
	public ClientLevel level;
	@Nullable
	public LocalPlayer player;
	@Nullable
	public Screen screen;
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final SoundManager soundManager = new SoundManager();

	public static Minecraft getInstance() { return INSTANCE; }

	public void setScreen(@Nullable Screen screen) {
		// Stored as given; Minecraft also calls the old screen's removed() and may swap null for a
		// title screen.
		this.screen = screen;
		if (screen != null) {
			// The GUI-scaled size of a 1280x720 window at GUI scale 3.
			screen.init(this, 427, 240);
		}
	}

	public ItemRenderer getItemRenderer() { return itemRenderer; }

	public SoundManager getSoundManager() { return soundManager; }
}
