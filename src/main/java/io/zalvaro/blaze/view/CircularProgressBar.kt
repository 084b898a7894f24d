package io.zalvaro.blaze.view

import android.content.Context
import android.os.PowerManager
import android.view.View

import fr.castorflex.android.circularprogressbar.CircularProgressBar
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable

/**
 * Progressively stops the spinner, then hides it and calls [block].
 * When battery saving mode is on or the spinner isn't running, [block] is called right away.
 * @param block Called after the progress bar has fully stopped progression.
 */
fun CircularProgressBar.progressiveStop2(block: () -> Unit) {
    val manager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    // Any exception while reading the mode counts as power saving off, so the stop animation still
    // runs.
    val isPowerSaveMode = try {
        manager.isPowerSaveMode
    } catch (e: Exception) {
        false
    }
    if (isPowerSaveMode) {
        block()
    } else {
        (indeterminateDrawable as? CircularProgressDrawable)?.let { drawable ->
            if (drawable.isRunning) {
                // Visibility is set to INVISIBLE only on this path; the other paths leave it
                // unchanged.
                progressiveStop { _ ->
                    visibility = View.INVISIBLE
                    block()
                }
            } else {
                block()
            }
        } ?: run {
            block()
        }
    }
}
