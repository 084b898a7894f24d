/*
 * Plays a haptic feedback through the vibration API that the running Android version offers,
 * falling back to a timed vibration below API 29.
 */
package io.zalvaro.myfavoritethings.haptics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.CombinedVibration
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View

/**
 * Lint's permission check is turned off here, so the app must still declare the VIBRATE
 * permission.
 */
@SuppressLint("MissingPermission")
fun Context.hapticFeedback(feedback: HapticFeedback) {
    // The order matters: the branches check from newest to oldest API, so vibrationEffect is only
    // read on API 29 or newer.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        getSystemService(VibratorManager::class.java).vibrate(
            CombinedVibration.createParallel(feedback.vibrationEffect)
        )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        getSystemService(Vibrator::class.java).vibrate(feedback.vibrationEffect)
    } else {
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(feedback.fallbackVibrationDurationMs)
    }
}

@SuppressLint("MissingPermission")
fun View.hapticFeedback(feedback: HapticFeedback) {
    // Delegates to the Context version.
    context.hapticFeedback(feedback)
}
