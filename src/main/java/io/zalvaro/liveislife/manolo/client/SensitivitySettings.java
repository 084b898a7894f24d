/*
 * Immutable set of bounds for an analog input's sensitivity, built only by native code through the
 * private constructor and read through the four getters.
 */
package io.zalvaro.liveislife.manolo.client;

import androidx.annotation.Keep;

@Keep
public class SensitivitySettings {
    private final long minimum;
    private final long maximum;
    private final long step;
    private final long defaultValue;

    /**
     * Argument order is minimum, maximum, step, default; all four are long, so the native caller
     * must keep that order.
     */
    @SuppressWarnings("unused")
    @Keep
    private SensitivitySettings(final long minimumValue, final long maximumValue, final long step, final long defaultValue)
    {
        this.minimum = minimumValue;
        this.maximum = maximumValue;
        this.step = step;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unused")
    @Keep
    public long minimum() { return minimum; }

    @SuppressWarnings("unused")
    @Keep
    public long maximum() { return maximum; }

    @SuppressWarnings("unused")
    @Keep
    public long step() { return step; }

    @SuppressWarnings("unused")
    @Keep
    public long defaultValue() { return defaultValue; }
}
