/*
 * Bridges service discovery to native code. Callers push service details with updateService, drop
 * a service by UUID with removeService, and read the domain and type strings from native code. The
 * private onDiscoveryRestarted passes restart details on to every listener.
 */
package io.zalvaro.discovery;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class BlazeBrowserDelegate extends NativeWrapper {

    public interface Listener {
        void onDiscoveryRestarted(String systemIdFormat, String systemCountryDetectionKey);
    }

    /**
     * A HashSet, so a listener registered twice is called once per restart.
     */
    private final Set<Listener> listeners = new HashSet<>();

    public BlazeBrowserDelegate() {
        initialize();
    }

    public void registerListener(Listener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(Listener listener) {
        listeners.remove(listener);
    }

    private void onDiscoveryRestarted(String systemIdFormat, String systemCountryDetectionKey) {
        for (Listener listener : listeners) {
            listener.onDiscoveryRestarted(systemIdFormat, systemCountryDetectionKey);
        }
    }

    private native void initialize();

    public native void updateService(BlazeServiceInfo serviceInfo);

    public native void removeService(UUID id);

    public native String serviceDomain();

    public native String serviceType();
}
