package io.zalvaro.blaze.utils.background;

import android.app.Application;

/**
 * App lifecycle manager
 * Call into the listeners when going to background/foreground
 */
public interface BackgroundManager extends Application.ActivityLifecycleCallbacks {

    /**
     * Listeners hear only app-level transitions, not individual activity starts and stops.
     */
    interface Listener {
        void onAppEnterForeground();
        void onAppEnterBackground();
    }

    /**
     * A runnable which is always executed with a delay
     */
    abstract class BackgroundRunnable implements Runnable {
        /**
         * Delay in milliseconds before the runnable runs once the app is in the background. A
         * return to the foreground before then cancels it.
         */
        public abstract long getDelay();
    }

    /**
     * Register for background/foreground transition
     * @param listener The listener
     */
    void registerBackgroundListener(Listener listener);

    /**
     * Unregister for background/foreground transition
     * @param listener The listener
     */
    void unregisterBackgroundListener(Listener listener);

    /**
     * Execute a BackgroundRunnable once the application is in the background
     * @param runnable The runnable to execute
     */
    void addBackgroundRunnable(BackgroundRunnable runnable);

    /**
     * Remove a BackgroundRunnable
     * @param runnable The runnable to remove
     */
    void removeRunnable(BackgroundRunnable runnable);

    /**
     * @return Is the application in the background
     */
    boolean isInBackground();
}
