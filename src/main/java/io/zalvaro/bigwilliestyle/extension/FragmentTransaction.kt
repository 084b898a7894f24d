package io.zalvaro.bigwilliestyle.extension

import androidx.fragment.app.FragmentTransaction
import io.zalvaro.bigwilliestyle.R

/**
 * Use custom slide animation on a [FragmentTransaction]
 *
 * @return transaction with custom animations
 */
fun FragmentTransaction.withSlideAnimation() = setCustomAnimations(
    R.anim.anim_slide_x_in,
    R.anim.anim_slide_x_out,
    R.anim.anim_slide_x_reenter_in,
    R.anim.anim_slide_x_reenter_out
)

/**
 * Use custom fade animation on a [FragmentTransaction]
 *
 * @return transaction with custom animations
 */
fun FragmentTransaction.withFadeAnimation() = setCustomAnimations(
    R.anim.fade_in,
    R.anim.fade_out,
    R.anim.fade_in,
    R.anim.fade_out
)
