// Stand-in for NeoForge's ScreenEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class ScreenEvent extends Event {
	private final Screen screen;

	ScreenEvent(Screen screen) { this.screen = screen; }

	public Screen getScreen() { return screen; }

	/**
	 * Here this only holds Pre; NeoForge's MouseButtonPressed extends ScreenEvent and also has
	 * Post.
	 */
	public abstract static class MouseButtonPressed {
		public static class Pre extends ScreenEvent implements ICancellableEvent {
			private final double mouseX;
			private final double mouseY;
			private final int button;

			public Pre(Screen screen, double mouseX, double mouseY, int button) {
				super(screen);
				this.mouseX = mouseX;
				this.mouseY = mouseY;
				this.button = button;
			}

			public double getMouseX() { return mouseX; }

			public double getMouseY() { return mouseY; }

			public int getButton() { return button; }
		}
	}

	public abstract static class Render {
		/**
		 * Unlike NeoForge's event, this one carries no partial tick.
		 */
		public static class Post extends ScreenEvent {
			private final GuiGraphics guiGraphics;
			private final int mouseX;
			private final int mouseY;

			public Post(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
				super(screen);
				this.guiGraphics = guiGraphics;
				this.mouseX = mouseX;
				this.mouseY = mouseY;
			}

			public GuiGraphics getGuiGraphics() { return guiGraphics; }

			public int getMouseX() { return mouseX; }

			public int getMouseY() { return mouseY; }
		}
	}
}
