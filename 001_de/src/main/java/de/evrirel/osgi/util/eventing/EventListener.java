package de.evrirel.osgi.util.eventing;

/**
 * Gets the events of an {@link EventDispatcher}.
 */
public interface EventListener {
	void onEvent(Event evt);
}
