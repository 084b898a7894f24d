/*
 * Tracks which activities are started so it can tell whether the app is visible, and reacts when
 * that count leaves or reaches zero. It receives Android activity lifecycle callbacks. When the
 * first activity starts, it starts an analytics playback session, tells every listener the app is
 * in the foreground and cancels pending background runnables. When the last one stops, it stops
 * the session, dumps the topology, tells listeners the app is in the background and posts each
 * registered runnable after its own delay on a dedicated handler thread. Registered runnables stay
 * in the set across transitions, so each is posted again at every background entry until it is
 * removed.
 */
package io.zalvaro.blaze.utils.background;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import io.zalvaro.blaze.metric.AnalyticsManager;
import io.zalvaro.tellmemore.DvltLog;
import io.zalvaro.tellmemore.LogTag;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * App lifecycle manager
 * Call into the listeners when going to background/foreground
 */
public class BackgroundManagerImp implements BackgroundManager {

    private static final LogTag TAG = LogTag.newTag("Io.Dvlt.Blaze.Utils.Background.BackgroundManagerImp");

    private List<Listener> mListeners = new ArrayList<>();
    /**
     * Activities started and not yet stopped; empty means background, so before any activity
     * starts the app counts as background. Example: A starts (size 1, foreground), B starts (size
     * 2, no event), A stops (size 1), B stops (empty, background).
     */
    private List<Activity> mActiveActivities = new ArrayList<>();
    /**
     * A set, so adding the same runnable twice keeps one entry and it is posted once per
     * background entry.
     */
    private Set<BackgroundRunnable> mBackgroundRunnableSet = new HashSet<>();
    /**
     * Background runnables run on this thread, not on the main thread.
     */
    private HandlerThread mBackgroundHandlerThread = new HandlerThread("background_thread");
    private Handler mBackgroundHandler;

    public BackgroundManagerImp() {
        // The thread must be started before getLooper can return its looper for the Handler.
        mBackgroundHandlerThread.start();
        mBackgroundHandler = new Handler(mBackgroundHandlerThread.getLooper());
    }

    @Override
    public void registerBackgroundListener(Listener listener) {
        mListeners.add(listener);
    }

    @Override
    public void unregisterBackgroundListener(Listener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void addBackgroundRunnable(BackgroundRunnable runnable) {
        mBackgroundRunnableSet.add(runnable);
    }

    @Override
    public void removeRunnable(BackgroundRunnable runnable) {
        mBackgroundRunnableSet.remove(runnable);
        // Also cancels a post already waiting for its delay, not only future background entries.
        mBackgroundHandler.removeCallbacks(runnable);
    }

    @Override
    public boolean isInBackground() {
        return mActiveActivities.isEmpty();
    }

    /**
     * Delivers the app enter foreground event to all listeners
     */
    private void notifyEnterForeground() {
        for (Listener listener : mListeners) {
            listener.onAppEnterForeground();
        }
        // Remove all runnables
        for (BackgroundRunnable runnable : mBackgroundRunnableSet) {
            // Cancels only runnables still in the set. One removed with removeRunnable was
            // already cancelled there.
            mBackgroundHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Delivers the app enter background event to all listeners
     */
    private void notifyEnterBackground() {
        for (Listener listener : mListeners) {
            listener.onAppEnterBackground();
        }
        // Wait a little before executing the runnables
        for (BackgroundRunnable runnable : mBackgroundRunnableSet) {
            // If the app returns to the foreground before the delay ends, notifyEnterForeground
            // cancels the post. Example: with a 30000 ms delay and a return after 10 s, the
            // runnable never runs.
            mBackgroundHandler.postDelayed(runnable, runnable.getDelay());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        DvltLog.v(TAG, "Started activity : " + activity);

        mActiveActivities.add(activity);
        // True only on the change from no started activity to one, so later starts while visible
        // send no event.
        if (mActiveActivities.size() == 1) {
            AnalyticsManager.startPlaybackSession();
            notifyEnterForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        DvltLog.v(TAG, "Stopped activity : " + activity);

        mActiveActivities.remove(activity);
        if (mActiveActivities.isEmpty()) {
            AnalyticsManager.stopPlaybackSession();
            AnalyticsManager.dumpTopology();
            notifyEnterBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
