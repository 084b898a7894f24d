/*
 * Keeps native-side configurators by string identifier. Callers add, remove and look them up, with
 * a separate lookup that returns a ManoloConfigurator. Additions and removals are announced to
 * listeners.
 */
package io.zalvaro.blaze.setup.unconfigured;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;

public class DeviceConfiguratorManager extends NativeWrapper {
    /**
     * A HashSet, so duplicate registrations collapse and null is ignored. Notification order
     * follows the set, not registration.
     */
    private final Set<Listener> mListeners = new HashSet<>();

    public void registerListener(Listener listener) {
        if (null != listener)
            this.mListeners.add(listener);
    }

    public void unregisterListener(Listener listener) {
        this.mListeners.remove(listener);
    }

    private void onConfiguratorAdded(DeviceConfigurator configurator) {
        for (Listener l : this.mListeners)
            l.onConfiguratorAdded(configurator);
    }

    private void onConfiguratorRemoved(DeviceConfigurator configurator) {
        for (Listener l : this.mListeners)
            l.onConfiguratorRemoved(configurator);
    }

    public interface Listener {
        void onConfiguratorAdded(DeviceConfigurator configurator);
        void onConfiguratorRemoved(DeviceConfigurator configurator);
    }

    public native void addConfigurator(DeviceConfigurator device);
    public native void removeConfigurator(String identifier);
    public native DeviceConfigurator configurator(String identifier);
    public native ManoloConfigurator manoloConfigurator(String identifier);

    /**
     * The only constructor is private, so instances do not come from ordinary Java construction.
     */
    private DeviceConfiguratorManager(long cppThiz) {
        super(cppThiz);
    }
}
