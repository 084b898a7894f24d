package io.zalvaro.canttouchthis;

/**
 * Microphone state a configuration reports: unknown, off or on.
 */
public enum MicrophoneStatus {
    UNKNOWN,
    OFF,
    ON
}
