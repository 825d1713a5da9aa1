package de.evrirel.tghu.emulator;

/**
 * List of listeners that events are sent to. getListeners() gives a copy, so listeners may be added or removed
 * while an event is sent.
 */
public class ListenerList {

    private Object[] listeners;

    private int size;

    public ListenerList(int capacity) {
        listeners = new Object[capacity];
    }

    /**
     * Adds the listener unless it is already in the list.
     */
    public synchronized void add(Object listener) {
        for (int i = 0; i < size; i++) {
            if (listeners[i] == listener) {
                return;
            }
        }
        if (size == listeners.length) {
            Object[] grown = new Object[size * 2 + 1];
            System.arraycopy(listeners, 0, grown, 0, size);
            listeners = grown;
        }
        listeners[size++] = listener;
    }

    public synchronized void remove(Object listener) {
        for (int i = 0; i < size; i++) {
            if (listeners[i] == listener) {
                System.arraycopy(listeners, i + 1, listeners, i, size - i - 1);
                listeners[--size] = null;
                return;
            }
        }
    }

    public synchronized Object[] getListeners() {
        Object[] copy = new Object[size];
        System.arraycopy(listeners, 0, copy, 0, size);
        return copy;
    }
}
