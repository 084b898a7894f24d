/*
 * Extension helpers that switch view visibility, either at once or through alpha animations, and
 * set text or images while hiding views that end up empty. The show/hide helpers return the view,
 * so calls can be chained.
 */
package io.zalvaro.myfavoritethings.view.extension

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A view that is not yet visible is made VISIBLE at alpha 0 when the animation starts, so it fades
 * in from fully transparent. A view that is already visible fades from its current alpha.
 */
fun View.animateFadeIn(durationMs: Long = 200L) {
    animate()
        .alpha(1f)
        .setDuration(durationMs)
        .withStartAction {
            clearAnimation()
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                alpha = 0f
            }
        }
        .start()
}

/**
 * Ends as INVISIBLE, so the view keeps its layout space, unlike hideIf, which uses GONE. The end
 * action, including onAnimationEnd, runs only if the animation finishes and is not cancelled.
 */
fun View.animateFadeOut(durationMs: Long = 200L, onAnimationEnd: (() -> Unit)? = null) {
    animate()
        .alpha(0f)
        .setDuration(durationMs)
        .withStartAction { clearAnimation() }
        .withEndAction {
            visibility = View.INVISIBLE
            onAnimationEnd?.invoke()
        }
        .start()
}

/**
 * A false result gives GONE, not INVISIBLE. The lambda is called once, right away.
 */
fun View.showIf(condition: () -> Boolean): View {
    visibility = if (condition()) View.VISIBLE else View.GONE
    return this
}

fun View.showIf(isVisible: Boolean): View {
    visibility = if (isVisible) View.VISIBLE else View.GONE
    return this
}

/**
 * The reverse of showIf: true gives GONE and false gives VISIBLE.
 */
fun View.hideIf(condition: () -> Boolean): View {
    visibility = if (condition()) View.GONE else View.VISIBLE
    return this
}

fun View.hideIf(isHidden: Boolean): View {
    visibility = if (isHidden) View.GONE else View.VISIBLE
    return this
}

/**
 * Shows "text • extra" (the extra in extraColor when given) and hides the view when there is
 * nothing to show.
 */
fun TextView.setTextAndInferVisibility(text: String?, extra: String? = null, @ColorInt extraColor: Int? = null) {
    // For example, text "A" with extra "B" gives "A • B". Because start is taken before the
    // separator is added, the colour span also covers " • ". A null text with extra "B" gives just
    // "B".
    val content = SpannableStringBuilder(text.orEmpty())
    if (!extra.isNullOrEmpty()) {
        val start = content.length
        if (content.isNotEmpty()) content.append(" • ")
        content.append(extra)
        extraColor?.let {
            content.setSpan(ForegroundColorSpan(it), start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    this.text = content
    // Uses isNotBlank, so text made only of whitespace also hides the view.
    visibility = if (content.isNotBlank()) View.VISIBLE else View.GONE
}

/**
 * A null id clears the text and sets GONE.
 */
fun TextView.setTextAndInferVisibility(@StringRes textRes: Int?) {
    if (textRes == null) {
        text = null
        visibility = View.GONE
    } else {
        setText(textRes)
        visibility = View.VISIBLE
    }
}

/**
 * A null id clears the drawable so no old image stays behind the GONE view.
 */
fun ImageView.setImageResourceAndInferVisibility(@DrawableRes drawableRes: Int?) {
    if (drawableRes == null) {
        setImageDrawable(null)
        visibility = View.GONE
    } else {
        setImageResource(drawableRes)
        visibility = View.VISIBLE
    }
}
