/*
 * Maps each haptic kind to a predefined system vibration effect for API 29 and up, and to a plain
 * vibration length for older devices.
 */
package io.zalvaro.myfavoritethings.haptics

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

enum class HapticFeedback {
    Tick,
    Click,
    HeavyClick,
    DoubleClick;

    /**
     * Only call this on API 29 (Q) or newer, where createPredefined exists; callers must check the
     * version first.
     */
    val vibrationEffect: VibrationEffect
        @RequiresApi(Build.VERSION_CODES.Q)
        get() =
            when (this) {
                Tick ->
                    VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
                Click ->
                    VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
                DoubleClick ->
                    VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK)
                HeavyClick ->
                    VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK)
            }

    /**
     * Milliseconds used where predefined effects are missing; DoubleClick and HeavyClick both map
     * to 20, so older devices cannot tell them apart.
     */
    val fallbackVibrationDurationMs: Long
        get() =
            when (this) {
                Tick -> 5
                Click -> 10
                DoubleClick -> 20
                HeavyClick -> 20
            }
}
