package io.zalvaro.bigwilliestyle.extension

import android.content.Context
import android.os.PowerManager
import android.view.View
import fr.castorflex.android.circularprogressbar.CircularProgressBar
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable

/**
 * Stop the progress drawable and notify when it does
 *
 * @param block Task to perform when the progress animation stops
 */
fun CircularProgressBar.progressiveStop2(block: () -> Unit) {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    // Reading power save mode can throw, so any failure counts as not in power saver.
    val isPowerSaver = try {
        powerManager.isPowerSaveMode
    } catch (e: Exception) {
        false
    }
    // In power saver, block runs at once and no stop animation is waited for.
    if (isPowerSaver) {
        block()
    } else {
        val cpd = indeterminateDrawable as? CircularProgressDrawable
        if (cpd != null && cpd.isRunning) {
            // The bar is hidden before block runs.
            this.progressiveStop { visibility = View.INVISIBLE; block() }
        } else {
            block()
        }
    }
}
