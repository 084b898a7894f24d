/*
 * Stacks four full-size images, one per onboarding page, in a frame and shows a page by opacity
 * alone. setPage makes only the image for the given page opaque. crossFadeTo blends two images as
 * the pager scrolls, and the two alphas sum to one.
 */
package io.zalvaro.blaze.bootstrap

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import io.zalvaro.blaze.R

class OnboardingPageImageView : FrameLayout {
    constructor(context: Context) : super(context) { init() }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) { init() }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) { init() }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) { init() }

    private fun init() {
        // Children are added in page order, so a child's index equals its page index; only the
        // first starts visible.
        for (i in 0..3) {
            val iv = ImageView(context)
            addView(iv)
            // Layout params are set after addView, which supplies them.
            iv.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            iv.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            iv.alpha = 0f
            when (i)  {
                0 -> { iv.setImageResource(R.drawable.onboarding_purple_mountain); iv.alpha = 1f}
                1 -> { iv.setImageResource(R.drawable.onboarding_pink_peak) }
                2 -> { iv.setImageResource(R.drawable.onboarding_vortex) }
                3 -> { iv.setImageResource(R.drawable.onboarding_stairs) }
            }
        }
    }

    fun setPage(position: Int) {
        // Every child except the one at position becomes fully transparent, so a position out of
        // range hides all of them.
        val c = childCount - 1
        if (c >= 0) {
            for (i in 0..c) {
                val child: View = getChildAt(i)
                if (position == i) {
                    child.alpha = 1f
                } else {
                    child.alpha = 0f
                }

                if (i == c) { break }
            }
        }
    }

    /**
     * Sets from to alpha and to to the remainder, so alpha 0.25 leaves from at 0.25 and to at
     * 0.75; an index with no child gives null and that side is skipped.
     */
    fun crossFadeTo(to: Int, from: Int, alpha: Float) {
        val fromChild = getChildAt(from)
        val child = getChildAt(to)

        fromChild?.alpha = alpha
        child?.alpha = 1 - alpha
    }
}
