// Stand-in for NeoForge's IEventBus.
package net.neoforged.bus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A class here, where NeoForge's IEventBus is an interface.
 */
public final class IEventBus {
	private final List<Consumer<Event>> listeners = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> listener) { listeners.add((Consumer<Event>) listener); }

	public <T extends Event> T post(T event) {
		for (Consumer<Event> listener : List.copyOf(listeners)) {
			try {
				listener.accept(event);
			} catch (ClassCastException e) {
				// A listener for another event type fails its cast in a hidden lambda frame, leaving this post on top.
				if (!e.getStackTrace()[0].getClassName().equals(getClass().getName())) {
					throw e;
				}
			}
			if (event.canceled) {
				break;
			}
		}
		return event;
	}
}
