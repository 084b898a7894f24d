/*
 * Drives one device migration held in native code. It is built from a Device and an offset,
 * exposes the current Step, required byte count, Wi-Fi SSID and device, and is moved with start,
 * advance, back, abort and download. Step changes and progression values go back to listeners, in
 * registration order, through the protected notify methods.
 */
package io.zalvaro.blaze.setup.migration;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.ArrayList;
import java.util.List;

public class MigrationManager extends NativeWrapper {
    private final List<Listener> mListeners = new ArrayList<>();

    /**
     * Rejects null with an exception. A listener added twice is notified twice, and each
     * unregister removes one copy.
     */
    public void registerListener(Listener listener) {
        if (null == listener)
            throw new NullPointerException("Listener is null");

        this.mListeners.add(listener);
    }

    public void unregisterListener(Listener listener) {
        this.mListeners.remove(listener);
    }

    protected void onStepChanged(Step step) {
        for (Listener l : this.mListeners)
            l.onStepChanged(step);
    }

    protected void onProgressionChanged(double progression) {
        for (Listener l : this.mListeners)
            l.onProgressionChanged(progression);
    }

    public interface Listener {
        void onStepChanged(Step step);
        void onProgressionChanged(double progression);
    }

    public enum Step {
        CONNECTING_TO_WIFI,
        DEVICE_READY,
        DOWNLOAD,
        DOWNLOADING,
        DOWNLOAD_DISABLED,
        FAILED_TO_CONNECT_WIFI,
        FAILED_TO_DOWNLOAD,
        FAILED_TO_MIGRATE,
        INSTALL,
        INSTALLING,
        LOST_CURRENT_DEVICE,
        MISSING_SPACE_ON_DISK,
        MIGRATION_TIMEOUT,
        PUSHING_TO_DEVICE,
        READY,
    }

    private MigrationManager(long __cppThiz) {
        super(__cppThiz);
    }

    /**
     * Runs the implicit no-argument superclass constructor, then lets native code initialise with
     * the device and offset. The private long constructor is the only other constructor.
     */
    public MigrationManager(Device device, int offset) {
        this.initialize(device, offset);
    }

    public native Step step();
    public native long bytesRequired();
    public native String wifiSsid();

    public native Device currentDevice();

    public native void start();

    public native void advance();
    public native void back();

    public native void abort();

    public native void download();

    private native void initialize(Device device, int progressOffset);
}
