/*
 * Configurator subclass that adds reading the device orientation and setting the orientation mode.
 * Its listeners also hear orientation changes.
 */
package io.zalvaro.blaze.setup.unconfigured;

import io.zalvaro.imaslave4u.Configuration;

import java.util.HashSet;
import java.util.Set;

public class TwixConfigurator extends DeviceConfigurator {
    public interface Listener extends DeviceConfigurator.Listener {
        void onDeviceOrientationChanged();
    }

    private final Set<Listener> mListeners = new HashSet<>();

    /**
     * Overloads rather than overrides the base method. A listener typed as this Listener lands in
     * both sets and gets base events as well as orientation changes. A listener typed as the base
     * interface reaches only the base set.
     */
    public void registerListener(Listener listener) {
        super.registerListener(listener);

        if (listener != null)
            this.mListeners.add(listener);
    }

    /**
     * Removes from both sets. Calling the base unregisterListener alone would leave orientation
     * callbacks active.
     */
    public void unregisterTwixListener(Listener listener) {
        super.unregisterListener(listener);

        this.mListeners.remove(listener);
    }

    private void onDeviceOrientationChanged() {
        for (Listener l : mListeners)
            l.onDeviceOrientationChanged();
    }

    public native Configuration.DeviceOrientation deviceOrientation();

    public native void setOrientationMode(Configuration.OrientationMode orientation);

    private native void initialize(String serialNumber);

    private TwixConfigurator(long __cppThiz) {
        super(__cppThiz);
    }

    public TwixConfigurator(String serial) {
        this.initialize(serial);
    }
}
