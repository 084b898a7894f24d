/*
 * Presets that AudioSettings reports as current or applied, and accepts in setEqualizationPreset.
 */
package io.zalvaro.settingthesystem.consumer;

public enum EqualizationPreset {
    UNKNOWN,
    CUSTOM,
    FLAT,
    VOICE,
}
