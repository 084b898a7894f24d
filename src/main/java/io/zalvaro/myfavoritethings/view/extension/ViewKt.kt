package io.zalvaro.myfavoritethings.view.extension

import android.view.View

fun View.animateFadeIn(durationMs: Long = 200L) {
    animate()
        .alpha(1f)
        .setDuration(durationMs)
        .withStartAction {
            // Alpha is reset to 0 only for a hidden view, so an already visible view fades from
            // its current alpha.
            clearAnimation()
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                alpha = 0f
            }
        }
        .start()
}

fun View.animateFadeOut(durationMs: Long = 200L, onAnimationEnd: (() -> Unit)? = null) {
    animate()
        .alpha(0f)
        .setDuration(durationMs)
        .withStartAction { clearAnimation() }
        .withEndAction {
            // INVISIBLE keeps the view's layout space, unlike GONE. This block and the callback
            // run only when the animation ends normally.
            visibility = View.INVISIBLE
            onAnimationEnd?.invoke()
        }
        .start()
}

/**
 * Returns the view so calls can be chained.
 */
fun View.showIf(condition: () -> Boolean): View {
    visibility = if (condition()) View.VISIBLE else View.GONE
    return this
}

fun View.showIf(isVisible: Boolean): View {
    visibility = if (isVisible) View.VISIBLE else View.GONE
    return this
}

fun View.hideIf(condition: () -> Boolean): View {
    visibility = if (condition()) View.GONE else View.VISIBLE
    return this
}

fun View.hideIf(isHidden: Boolean): View {
    visibility = if (isHidden) View.GONE else View.VISIBLE
    return this
}
