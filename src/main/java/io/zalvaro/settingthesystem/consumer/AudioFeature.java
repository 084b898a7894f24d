/*
 * Audio features that AudioSettings.features() reports as supported, as a set.
 */
package io.zalvaro.settingthesystem.consumer;

public enum AudioFeature {
    NONE,
    NIGHT_MODE,
    EQUALIZATION,
    BALANCE,
    AUDIO_ROUTING_POLICY,
}
