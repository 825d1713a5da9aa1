package de.evrirel.tghu.emulator;

/**
 * Runnable that is given the service adapter it works on.
 */
public interface PlayerRunnable extends Runnable {

    /**
     * Lets the runnable be created first and bound to an adapter afterwards.
     */
    void setAdapter(DSIBaseAdapter adapter);
}
