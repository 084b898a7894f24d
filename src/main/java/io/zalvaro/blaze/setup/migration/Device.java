/*
 * Java face of a native migration device: type, serial number, version, transport technology and
 * reachability state are all read through native calls. Changes to state, type and technology are
 * pushed to registered listeners through the three protected notify methods. Listeners are kept in
 * a plain list, so one registered twice is called twice.
 */
package io.zalvaro.blaze.setup.migration;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.ArrayList;
import java.util.List;

public class Device extends NativeWrapper {
    private final List<Listener> mListeners = new ArrayList<>();

    /**
     * Null throws at once. Unregistering removes one copy per call.
     */
    public void registerListener(Listener listener) {
        if (null == listener)
            throw new NullPointerException("Listener is null");

        this.mListeners.add(listener);
    }

    public void unregisterListener(Listener listener) {
        this.mListeners.remove(listener);
    }

    protected void onStateChanged() {
        for (Listener l : this.mListeners)
            l.onStateChanged();
    }

    protected void onTypeChanged() {
        for (Listener l : this.mListeners)
            l.onTypeChanged();
    }

    protected void onTechnologyChanged() {
        for (Listener l : this.mListeners)
            l.onTechnologyChanged();
    }

    public interface Listener {
        void onStateChanged();
        void onTypeChanged();
        void onTechnologyChanged();
    }

    public enum Type {
        UNKNOWN, DIALOG, PHANTOM
    }

    public enum Technology {
        BLUETOOTH, SSH, DISCOVERY
    }

    public enum State {
        UNREACHABLE, DISCOVERED, CONNECTED
    }

    public native Type type();
    public native String serialNumber();
    public native String version();
    public native Technology technology();
    public native State state();

    /**
     * Private, so instances come only from inside this class or through JNI. The handle goes
     * straight to the superclass.
     */
    private Device(long __cppThiz) {
        super(__cppThiz);
    }
}
