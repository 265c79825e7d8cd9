// Stand-in for org.simple.eventbus.ThreadMode (AndroidEventBus, not served).
package org.simple.eventbus;

/**
 * Where a subscriber method runs: on the main thread, on the thread that posted, or on a
 * background thread.
 */
public enum ThreadMode {
    MAIN,
    POST_THREAD,
    ASYNC
}
