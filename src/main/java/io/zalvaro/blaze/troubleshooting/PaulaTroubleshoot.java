/*
 * Wraps a native troubleshooting wizard driven by start, advance, back, done and ledIsInState,
 * through which the caller reports which LedState it sees. step gives the current Step, and
 * onStepChanged forwards each change to every registered listener.
 */
package io.zalvaro.blaze.troubleshooting;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unused")
public class PaulaTroubleshoot extends NativeWrapper
{
    /**
     * A HashSet, so duplicate registrations collapse into one and listeners are called in no set
     * order.
     */
    private final Set<Listener> mListeners = new HashSet<>();

    public PaulaTroubleshoot()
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
        LED_INDICATOR,
        READY,
        REBOOT,
        SETUP_MODE,
    }

    @SuppressWarnings("unused")
    public enum LedState
    {
        NOT_SETUP,
        UNDEFINED,
    }

    @SuppressWarnings("unused")
    protected void onStepChanged(Step step)
    {
        for (Listener listener : mListeners)
            listener.onStepChanged(step);
    }

    public void registerListener(Listener listener)
    {
        // Null is rejected here; a null entry would otherwise fail only later, when the set is
        // iterated.
        if (listener == null)
            throw new NullPointerException("Listener is null");
        mListeners.add(listener);
    }

    public void unregisterListener(Listener listener)
    {
        mListeners.remove(listener);
    }

    public native void advance();
    public native void back();
    public native void done();
    public native void ledIsInState(LedState ledState);
    public native void start();
    public native Step step();

    private native void initialize();
}
