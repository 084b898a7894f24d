package io.zalvaro.settingthesystem.consumer;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.UUID;

/**
 * Base for per-system settings peers. Instances come only from subclasses, such as AudioSettings,
 * through the protected handle constructor.
 */
public class Settings extends NativeWrapper {
    protected Settings(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * Determines whether {@code this} is valid.
     *
     * @return Validity of {@code this}.
     */
    public native boolean isValid();

    /**
     * Determines if the settings is writable.
     *
     * @return Writeability of the settings.
     */
    public native boolean isWritable();

    /**
     * Retrieves the UUID of the system the settings apply to.
     *
     * @return The system {@link UUID}.
     */
    public native UUID systemId();
}
