package io.zalvaro.sourceofall;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.UUID;

/**
 * Common base of source services. Each exposes source id, host id, name and type. Source overrides
 * type() and name().
 */
public class Service extends NativeWrapper  {
    /**
     * Protected, so instances come only through subclasses holding a native handle.
     */
    protected Service(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * Returns the UUID of the source this service belongs to.
     *
     * @return The UUID of the source this service belongs to.
     */
    public native UUID sourceId();

    /**
     * Returns the UUID of the host this service belongs to.
     *
     * @return The UUID of the host this service belongs to.
     */
    public native UUID hostId();

    /**
     * Returns the name of the source.
     *
     * @return The name of the entity backed by this service.
     */
    public native String name();

    /**
     * Returns the type of the source.
     *
     * @return The type of the source.
     */
    public native Source.SourceType type();
}
