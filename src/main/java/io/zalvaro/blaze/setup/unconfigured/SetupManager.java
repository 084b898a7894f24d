/*
 * Runs the native setup flow for one selected device. The caller picks a system, role, name,
 * configurator, and credentials or network method, then moves through the Step values with start,
 * advance, back, useNextMethod and abort. Each step change is pushed to listeners in registration
 * order through onStepChanged, and step() reads the current step.
 */
package io.zalvaro.blaze.setup.unconfigured;

import io.zalvaro.imaslave4u.Configuration;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.ArrayList;
import java.util.List;

public class SetupManager extends NativeWrapper {
    public static interface ManagerListener {
        void onStepChanged(Step newStep);
    }

    public static enum Step {
        ASSOCIATING_DEVICE,
        CONFIGURE_SYSTEM,
        CONFIGURING_CHANNELS,
        CONFIGURING_DEVICE,
        CONFIGURING_DEVICE_SPECIFICS,
        CONFIGURING_SYSTEM,
        COULD_NOT_CONFIGURE_DEVICE,
        DEVICE_READY,
        DONE,
        DONE_UPDATING,
        ETHERNET_DEVICE_NOT_FOUND,
        FAILED_TO_ASSOCIATE,
        FAILED_TO_CONFIGURE_CHANNELS,
        FAILED_TO_CONFIGURE_SYSTEM,
        LOST_CURRENT_DEVICE,
        NEED_CREDENTIALS,
        NEED_UPDATE,
        READY,
        RETRY,
        UPDATE_FAILED,
        UPDATING,
        USE_ETHERNET,
        WAIT_FOR_ETHERNET_DEVICE,
    }

    private final List<ManagerListener> mListeners = new ArrayList<>();

    /**
     * Null throws. A listener added twice is called twice, and each unregister removes one copy.
     */
    public void registerListener(ManagerListener listener) {
        if ( null == listener )
            throw new NullPointerException( "Listener is null" );

        mListeners.add(listener);
    }

    public void unregisterListener(ManagerListener listener) {
        mListeners.remove(listener);
    }

    protected void onStepChanged( Step newStep ) {
        for (ManagerListener l : mListeners)
            l.onStepChanged(newStep);
    }

    private DeviceList mDeviceList = null;

    /**
     * System here is the setup System class in this package, not java.lang.System, because
     * same-package types shadow the implicit java.lang import.
     */
    public native List<System> availableSystems();

    public native void setRole(Configuration.Role role);
    public native void setDeviceSystem(System system);
    public native System currentDeviceSystem();

    public native Device currentDevice();

    public native void setSystemName(String systemName);

    public native void setConfigurator(DeviceConfigurator configurator);
    public native void start();

    public native void configureAsStandalone();

    public native void setCredentials(String username, String password);
    public native void useEthernet();
    public native void useWirelessMethods();
    public native void useNextMethod();

    public native void startUpdate();

    public native void advance();
    public native void back();

    public native void abort();

    private native void initialize(Device selectedDevice, int progressOffset);

    private SetupManager(long __cppThiz) {
        super(__cppThiz);
    }

    /**
     * Initialises native state after the implicit superclass constructor. The private long
     * constructor is the other way to create an instance.
     */
    public SetupManager(Device selectedDevice, int progressOffset) {
        this.initialize(selectedDevice, progressOffset);
    }

    public native Step step();
}
