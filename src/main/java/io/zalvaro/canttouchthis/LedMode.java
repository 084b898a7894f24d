/*
 * LED modes read by ledMode and accepted by setLedMode.
 */
package io.zalvaro.canttouchthis;

public enum LedMode {
    UNKNOWN,
    AUTO,
    ALWAYS_ON,
    ALWAYS_OFF
}
