/*
 * Shows a custom toast near the top of an activity's window, with a message and optional icons on
 * either side. The resource-ID overload resolves the text and drawables, then delegates to the
 * overload that takes a String and Drawables. That overload inflates the layout, hides any icon
 * slot left null, positions the toast, and caps its width before showing it. The two overloads
 * default to different durations: LONG for resource IDs, SHORT for strings.
 */
package io.zalvaro.blaze.utils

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
import io.zalvaro.blaze.R

class BlazeToast {
    companion object {
        private const val MARGIN_TOP: Float = 6f

        @JvmStatic
        fun show(
            context: Activity,
            @StringRes messageId: Int,
            @DrawableRes leftIconId: Int? = null,
            @DrawableRes rightIconId: Int? = null,
            duration: Duration = Duration.LONG,
        ) {
            val message = context.getString(messageId)
            // A null ID skips the lookup and passes null, so that icon slot ends up GONE.
            val leftIcon = leftIconId?.let { ContextCompat.getDrawable(context, it) }
            val rightIcon = rightIconId?.let { ContextCompat.getDrawable(context, it) }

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
            // Converts the 6dp offset to pixels; at a density of 2.0 this gives 12 px below the
            // top edge.
            val topMarginPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                MARGIN_TOP,
                context.resources.displayMetrics
            ).toInt()
            val toastView = LayoutInflater
                .from(context)
                .inflate(R.layout.ui_toast, null)
            toastView.findViewById<TextView>(R.id.message).text = message
            toastView.findViewById<ImageView>(R.id.left_icon).apply {
                setImageDrawable(leftIcon)
                // GONE rather than INVISIBLE, so a missing icon takes no room beside the message.
                visibility = if (leftIcon == null) View.GONE else View.VISIBLE
            }
            toastView.findViewById<ImageView>(R.id.right_icon).apply {
                setImageDrawable(rightIcon)
                visibility = if (rightIcon == null) View.GONE else View.VISIBLE
            }

            Toast(context).let { toast ->
                toast.view = toastView
                toast.setDuration(toastDuration.toDuration())
                toast.setGravity(Gravity.TOP, 0, topMarginPx)
                // Must run after the view is assigned, because setMargins reads toast.view and
                // returns early when it is null.
                setMargins(toast, context)
                toast.show()
            }
        }

        // Caps the toast width so it leaves room for a button and margins on each side.
        private fun setMargins(toast: Toast, context: Activity) {
            val toastView = toast.view ?: return

            // The height is fixed to toast_height and the width left unspecified, so measuredWidth
            // becomes the content's natural single-line width.
            val height = View.MeasureSpec.makeMeasureSpec(
                context.resources.getDimension(R.dimen.toast_height).toInt(),
                View.MeasureSpec.EXACTLY,
            )
            val width = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
            toastView.measure(width, height)
            val windowWidth = ScreenUtils.getScreenWidth(context)
            val neededWidth = toastView.measuredWidth.coerceAtMost(windowWidth)


            // Reserves a button plus two margins on each side; with pixel values 24, 40 and 8 on a
            // 1080 px screen, the limit is 1080 - 2*72 = 936.
            val maxWidth = windowWidth - 2 * (
                    context.resources.getDimension(R.dimen.margin_24) +
                    context.resources.getDimension(R.dimen.btn_base_size) +
                    context.resources.getDimension(R.dimen.margin_8)
            )
            // Only narrows the root; a toast that already fits keeps its width.
            if (neededWidth > maxWidth) {
                val rootView = toastView.findViewById<ConstraintLayout>(R.id.root)
                (rootView.layoutParams as FrameLayout.LayoutParams).width = maxWidth.toInt()
            }
        }
    }

    /**
     * Maps each choice to the platform's Toast length constant.
     */
    enum class Duration {
        SHORT {
            override fun toDuration(): Int = Toast.LENGTH_SHORT
        },
        LONG {
            override fun toDuration(): Int = Toast.LENGTH_LONG
        };

        abstract fun toDuration(): Int
    }
}
