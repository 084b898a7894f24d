/*
 * Wraps a native creator that only the two static factories produce: one takes a name and
 * renderers, the other also takes a target id and a role. Progress is read with step() or pushed
 * to registered listeners through onStepChanged, which calls each listener in the set. start and
 * cancel are native.
 */
package io.zalvaro.blaze.topology;

import io.zalvaro.imaslave4u.Configuration;
import io.zalvaro.masterofpuppets.Renderer;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * SystemCreator represents the creation of an audio system
 */
@SuppressWarnings("JniMissingFunction")
public class SystemCreator extends NativeWrapper {
    /**
     * Both constructors are private, so create and createWithRole are the only ways to get an
     * instance.
     */
    private SystemCreator() { }

    private SystemCreator(long ptr) {
        super(ptr);
    }

    public interface Listener {
        void onStepChanged(Step step);
    }

    /**
     * A HashSet holds each listener once, so registering the same listener twice notifies it once,
     * and the calling order is not defined.
     */
    private final Set<Listener> mListeners = new HashSet<>();

    public static native SystemCreator create(String name, List<Renderer> renderers);
    public static native SystemCreator createWithRole(String name, List<Renderer> renderers, UUID target, Configuration.Role role);

    public native String name();
    public native List<Renderer> renderers();

    /**
     * Null is skipped here, so the loop in onStepChanged never meets a null entry.
     */
    public void registerListener(Listener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never registered does nothing.
     */
    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    public native void start();
    public native void cancel();

    /**
     * Calls each registered listener with the step. A listener that registers or unregisters from
     * inside its callback changes the set during iteration, and HashSet iteration then throws
     * ConcurrentModificationException.
     */
    public void onStepChanged(Step step) {
        for (Listener listener: mListeners) {
            listener.onStepChanged(step);
        }
    }

    public enum Step {
        CANCELLING,
        CHECKING_DEVICES,
        CREATING_SYSTEM,
        COMMITTING,
        CONFIGURING_MONO,
        CONFIGURING_FRONT_LEFT,
        CONFIGURING_FRONT_RIGHT,
        FAILED_TO_CONFIGURE_DEVICE,
        DEVICES_NOT_FOUND,
        DONE,
        READY,
        SYSTEM_CREATION_FAILED,
        WAITING_FOR_FRONT_LEFT_INTERRACTION,
    }

    public native Step step();
}
