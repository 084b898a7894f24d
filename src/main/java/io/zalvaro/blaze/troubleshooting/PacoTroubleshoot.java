/*
 * Drives a native troubleshooting wizard and hands the ScannerManager to native code at
 * construction. Navigation and user answers go to native code: advance, back, retry, skip,
 * useEthernet and playingSound. step reports the current Step, and onStepChanged passes each Step
 * to every registered listener.
 */
package io.zalvaro.blaze.troubleshooting;

import io.zalvaro.blaze.setup.scanner.ScannerManager;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unused")
public class PacoTroubleshoot extends NativeWrapper
{
    /**
     * A HashSet, so registering the same listener twice has no extra effect, and the order of
     * notification is unspecified.
     */
    private final Set<Listener> mListeners = new HashSet<>();

    public PacoTroubleshoot(ScannerManager scannerManager)
    {
        initialize(scannerManager);
    }

    public interface Listener
    {
        void onStepChanged(Step step);
    }

    @SuppressWarnings("unused")
    public enum Step
    {
        CONNECT_TO_PACO_NETWORK,
        CONNECT_VIA_ETHERNET,
        CHECK_SOUND,
        LOOKING_FOR_PACO_AFTER_REBOOT,
        LOOKING_FOR_PACO_AFTER_RESET,
        PACO_FOUND,
        PACO_NOT_FOUND,
        READY,
        REBOOT,
        SETUP_MODE,
        WAIT_FOR_RESET,
        WAIT_FOR_RESTART_AFTER_ETHERNET,
        WAIT_FOR_RESTART_AFTER_REBOOT,
    }

    /**
     * The loop iterates the live set, so a listener must not register or unregister listeners from
     * inside its callback; doing so makes the loop throw ConcurrentModificationException.
     */
    @SuppressWarnings("unused")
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

    public native void advance();
    public native void back();
    public native void done();
    public native void playingSound(boolean isPlaying);
    public native void retry();
    public native void skip();
    public native void start();
    public native Step step();
    public native void useEthernet();

    private native void initialize(ScannerManager scannerManager);
}
