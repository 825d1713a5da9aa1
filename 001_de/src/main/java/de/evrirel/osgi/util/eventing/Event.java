package de.evrirel.osgi.util.eventing;

/**
 * An event queued at an {@link EventDispatcher}; subclasses carry the data.
 */
public class Event {
}
