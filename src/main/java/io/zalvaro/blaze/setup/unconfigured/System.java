/*
 * Native-backed setup system with an id, a name, a device count and renderer ids. It can check
 * whether a device can join and whether an id belongs to it. Name changes and invalidation go to a
 * single optional listener.
 */
package io.zalvaro.blaze.setup.unconfigured;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.Set;
import java.util.UUID;

public class System extends NativeWrapper {
    private SystemListener mListener;

    public interface SystemListener {
        void onNameChanged(String name);
        void onInvalidated();
    }

    public void registerListener(SystemListener listener) {
        // Holds one listener: a new registration replaces the previous one, and passing null works
        // like unregisterListener.
        this.mListener = listener;
    }

    public void unregisterListener() {
        this.mListener = null;
    }

    protected void onNameChanged(String newName) {
        if (null != this.mListener)
            this.mListener.onNameChanged(newName);
    }

    protected void onInvalidated() {
        if (null != this.mListener)
            this.mListener.onInvalidated();
    }

    public native UUID id();
    public native String name();
    public native int numberOfDevices();
    public native Set<UUID> renderers();

    public native boolean canAddDevice(Device device);
    public native boolean contains(UUID id);

    private System(long __cppThiz) {
        super(__cppThiz);
    }

    protected System() { }
}
