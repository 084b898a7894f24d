/*
 * Activity extension functions that each apply a fixed pair of enter and exit animation resources
 * through overridePendingTransition, so callers pick a transition by name right after
 * startActivity or finish.
 */
package io.zalvaro.blaze.utils.transition

import android.app.Activity

import io.zalvaro.blaze.R

fun Activity.splashTransition() {
    overridePendingTransition(R.anim.fade_in_splash, R.anim.fade_out_splash)
}

fun Activity.slideYInTransition() {
    overridePendingTransition(R.anim.anim_slide_y_in, R.anim.anim_slide_y_out)
}

/**
 * Uses the reenter animation pair, for the reverse of slideYInTransition.
 */
fun Activity.slideYOutTransition() {
    overridePendingTransition(R.anim.anim_slide_y_reenter_in, R.anim.anim_slide_y_reenter_out)
}

fun Activity.slideXInTransition() {
    overridePendingTransition(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out)
}

fun Activity.slideXOutTransition() {
    overridePendingTransition(R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
}

fun Activity.crossFadeTransition() {
    overridePendingTransition(R.anim.fade_in_medium, R.anim.fade_out_medium)
}
