/*
 * Frequency bands used as keys in AudioSettings' equalization maps.
 */
package io.zalvaro.settingthesystem.consumer;

public enum Band {
    UNKNOWN,
    LOW,
    HIGH,
}
