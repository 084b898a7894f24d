/*
 * Wraps a native installation troubleshooting flow. The constructor calls the native initialize,
 * and start, step and done are passed to native code. onStepChanged passes each Step change on to
 * every registered Listener.
 */
package io.zalvaro.blaze.troubleshooting;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class InstallationTroubleshoot extends NativeWrapper
{
    /**
     * An ArrayList, so a listener registered twice is notified twice and unregisterListener
     * removes only one copy. Listeners are notified in the order they registered.
     */
    private final List<Listener> mListeners = new ArrayList<>();

    public InstallationTroubleshoot()
    {
        initialize();
    }

    public interface Listener
    {
        void onStepChanged(Step step);
    }

    @SuppressWarnings("unused")
    public enum Step
    {
        INSTALLATION_FOUND,
        INSTALLATION_NOT_FOUND,
        READY,
        WAITING_FOR_INSTALLATION,
    }

    protected void onStepChanged(Step step)
    {
        for (Listener listener : mListeners)
            listener.onStepChanged(step);
    }

    public void registerListener(Listener listener)
    {
        if (listener == null)
            throw new NullPointerException("Listener is null");
        mListeners.add(listener);
    }

    public void unregisterListener(Listener listener)
    {
        mListeners.remove(listener);
    }

    public native void done();
    public native void start();
    public native Step step();

    private native void initialize();
}
