package io.zalvaro.bigwilliestyle.extension

import android.app.Activity
import io.zalvaro.bigwilliestyle.R

/**
 * Slide transitions to call right after startActivity or finish, with the same animations as
 * withSlideAnimation: "In" when moving forward, "Out" when coming back.
 */
fun Activity.slideXInTransition() =
    overridePendingTransition(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out)

fun Activity.slideXOutTransition() =
    overridePendingTransition(R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)

fun Activity.slideYInTransition() =
    overridePendingTransition(R.anim.anim_slide_y_in, R.anim.anim_slide_y_out)

fun Activity.slideYOutTransition() =
    overridePendingTransition(R.anim.anim_slide_y_reenter_in, R.anim.anim_slide_y_reenter_out)
