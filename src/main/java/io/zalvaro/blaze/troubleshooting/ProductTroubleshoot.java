/*
 * Tracks a troubleshooting flow whose state and transitions live in native code. Java callers
 * drive it with start, advance, back, ledIsInState and done, and read the current step with
 * step(). Step changes come back through onStepChanged, which passes them on to every registered
 * listener.
 */
package io.zalvaro.blaze.troubleshooting;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;

public class ProductTroubleshoot extends NativeWrapper {

    /**
     * A HashSet, so registering the same listener twice keeps one entry, and notification order is
     * unspecified.
     */
    private final Set<Listener> mListeners = new HashSet<>();

    public ProductTroubleshoot() {
        super();
        // Native setup runs during construction, before any caller can reach the native methods.
        initialize();
    }

    public native Step step();

    /**
     * Not called from the Java shown here; each call passes the step to every listener in the set,
     * in iteration order.
     */
    protected void onStepChanged(Step step) {
        for (Listener listener : mListeners) {
            listener.onStepChanged(step);
        }
    }

    public native void start();

    public native void advance();

    public native void back();

    public native void ledIsInState(LedState state);

    public native void done();

    public void registerListener(Listener listener) {
        // Null is rejected here so that onStepChanged never dereferences a null entry.
        if (listener == null) {
            throw new NullPointerException("Listener is null");
        }
        mListeners.add(listener);
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    private native void initialize();

    public interface Listener {
        void onStepChanged(Step step);
    }

    public enum Step {
        LED_INDICATOR,
        READY,
        REBOOT,
        SETUP_MODE,
    }

    public enum LedState {
        NOT_SETUP,
        UNDEFINED
    }

}
