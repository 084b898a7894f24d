/*
 * Shows a custom toast at the top of an Activity, with an optional icon on each side, and drops a
 * repeat of the same message shown too recently. The resource-id overload resolves the string and
 * drawables, then hands off to the String overload. That overload inflates the layout, sets the
 * icons, checks the repeat guard, narrows the toast through setMargins and shows it. The last
 * message and its time live in the companion, so the guard spans every call.
 */
package io.zalvaro.bigwilliestyle.view.toast

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import io.zalvaro.bigwilliestyle.R
import io.zalvaro.bigwilliestyle.extension.getScreenWidth

import kotlin.jvm.JvmStatic
import kotlin.math.min

class DvltToast {
    /**
     * Maps to the platform Toast length constants. The repeat guard also sets its window from this
     * value.
     */
    enum class Duration(val length: Int) {
        SHORT(Toast.LENGTH_SHORT),
        LONG(Toast.LENGTH_LONG)
    }

    companion object {
        private const val MARGIN_TOP = 6F
        /**
         * Written only after a toast is actually shown, so suppressed calls don't extend the
         * window.
         */
        private var latestToastMessage: String? = null
        private var lastToastTime: Long = 0

        /**
         * Defaults to LONG, unlike the String overload, which defaults to SHORT.
         */
        @JvmStatic
        fun show(
            context: Activity,
            @StringRes messageId: Int,
            @DrawableRes leftIconId: Int? = null,
            @DrawableRes rightIconId: Int? = null,
            duration: Duration = Duration.LONG,
        ) {
            val message = context.getString(messageId)
            // A null id gives a null drawable, which hides that icon.
            val leftIcon = leftIconId?.let {
                ContextCompat.getDrawable(context, it)
            }
            val rightIcon = rightIconId?.let {
                ContextCompat.getDrawable(context, it)
            }
            show(context, message, leftIcon, rightIcon, duration)
        }

        @JvmStatic
        fun show(
            context: Activity,
            message: String,
            leftIcon: Drawable? = null,
            rightIcon: Drawable? = null,
            toastDuration: Duration = Duration.SHORT,
        ) {
            // Converts 6dp to pixels for the top offset, e.g. 12px at density 2.0.
            val marginTop = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                MARGIN_TOP,
                context.resources.displayMetrics
            ).toInt()

            val view = LayoutInflater.from(context).inflate(R.layout.ui_toast, null)
            view.findViewById<TextView>(R.id.message).text = message

            val leftIconView = view.findViewById<ImageView>(R.id.left_icon)
            leftIconView.setImageDrawable(leftIcon)
            // GONE rather than INVISIBLE, so a missing icon takes no space in the layout.
            leftIconView.visibility = if (leftIcon != null) View.VISIBLE else View.GONE

            val rightIconView = view.findViewById<ImageView>(R.id.right_icon)
            rightIconView.setImageDrawable(rightIcon)
            rightIconView.visibility = if (rightIcon != null) View.VISIBLE else View.GONE

            // We prevent Toasts stacking
            val durationLength = if (toastDuration.length == Duration.SHORT.length) 3000L else 10000L
            // The window is 3000 ms for a SHORT request and 10000 ms otherwise, counted from the
            // last shown toast. For example, the same text requested as SHORT 2 s later is
            // dropped, while different text, or the same text 4 s later, is shown. Icons are not
            // compared.
            if (System.currentTimeMillis() - lastToastTime < durationLength && latestToastMessage == message) {
                return
            }

            val toast = Toast(context)
            toast.view = view
            toast.duration = toastDuration.length
            toast.setGravity(Gravity.TOP, 0, marginTop)
            // Runs after the view is attached, since setMargins reads it back from toast.view.
            setMargins(toast, context)
            toast.show()

            lastToastTime = System.currentTimeMillis()
            latestToastMessage = message
        }

        private fun setMargins(toast: Toast, context: Activity) {
            val view = toast.view ?: return // View is required to measure the size

            // The height is fixed exactly to toast_height and the width is unbounded, so
            // measuredWidth is the width the content asks for.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(context.resources.getDimension(R.dimen.toast_height).toInt(), View.MeasureSpec.EXACTLY)
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)

            val maxAllowedWidth = getScreenWidth(context)
            // The measured width is clamped to the value getScreenWidth returns.
            val actualToastWidth = min(view.measuredWidth, maxAllowedWidth)

            // Space reserved on each side is margin_24 plus btn_base_size plus margin_8.
            val horizontalMargin = context.resources.getDimension(R.dimen.margin_24) + context.resources.getDimension(R.dimen.btn_base_size) + context.resources.getDimension(R.dimen.margin_8)
            // For example, a 1080px screen with 100px reserved per side leaves 880px.
            val context_margin = maxAllowedWidth - 2 * horizontalMargin // We take margin into account on both sides

            // Only a toast wider than that space is narrowed, and a narrower one keeps its
            // measured width. With 880px available, a 950px toast gets a root width of 880.
            if (actualToastWidth > context_margin) {
                val root = view.findViewById<ConstraintLayout>(R.id.root)
                val layoutParams = root.layoutParams as FrameLayout.LayoutParams
                // The width is written into the existing params object of R.id.root, and toInt
                // drops any fraction of the Float result.
                layoutParams.width = context_margin.toInt()
            }
        }
    }
}
