/*
 * Wraps a native monitor built from a Topology. findSystemsSynchronizableWith asks native code for
 * the systems that go with a UUID, and the private onSynchronizationsChanged passes a change
 * signal to every registered listener.
 */
package io.zalvaro.cometogether;

import io.zalvaro.masterofpuppets.Topology;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class SynchronizabilityMonitor extends NativeWrapper {

    public interface Listener {
        void onSynchronizationsChanged();
    }

    /**
     * A HashSet, so a listener registered twice is stored once and hears each change once;
     * notification order is unspecified, and null is never stored.
     */
    private final Set<Listener> mListeners = new HashSet<>();

    public SynchronizabilityMonitor(Topology topology) {
        initialize(topology);
    }

    public void registerListener(Listener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(Listener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    private void onSynchronizationsChanged() {
        for (Listener listener : mListeners) {
            listener.onSynchronizationsChanged();
        }
    }

    private native void initialize(Topology topology);

    public native List<io.zalvaro.masterofpuppets.System> findSystemsSynchronizableWith(UUID identity);
}
