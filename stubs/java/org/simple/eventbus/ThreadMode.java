package org.simple.eventbus;

/**
 * Stand-in for AndroidEventBus's ThreadMode (org.simple.eventbus, not served by any registry):
 * the thread a subscriber method runs on.
 */
public enum ThreadMode {
    /** On the main thread: at once when posted there, otherwise queued to it. */
    MAIN,
    /** On the posting thread, before post returns. */
    POST
}
