/*
 * Stacks one full-size, center-cropped image for each audio mode tip inside a FrameLayout and
 * cross-fades between them by alpha. Only the first image starts visible.
 */
package io.zalvaro.blaze.home.settings.twix.tips

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import io.zalvaro.blaze.R

class AudioModesWavesImageView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        // There is one child per enum constant, so child indices line up with tip pages. Indices 0
        // and 2 share a drawable. Any index past 3 stays an empty child so later indices do not
        // shift.
        repeat(TwixTipsAudioModesFragment.AudioModeTip.values().size) { index ->
            val view = ImageView(context)
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            view.alpha = if (index == 0) 1.0f else 0f
            when (index) {
                0 -> R.drawable.twix_tips_audio_modes_spatial_movie
                1 -> R.drawable.twix_tips_audio_modes_music
                2 -> R.drawable.twix_tips_audio_modes_spatial_movie
                3 -> R.drawable.twix_tips_audio_modes_voice
                else -> null
            }?.also(view::setImageResource)
        }
    }

    /**
     * An out-of-range index gives a null child and is skipped. For example, alpha 0.25 leaves the
     * current image at 0.25 and the destination at 0.75. If page equals currentPage, that one view
     * ends at 1 - alpha.
     */
    fun crossFadeTo(page: Int, currentPage: Int, alpha: Float) {
        val fromView = getChildAt(currentPage)
        val destView = getChildAt(page)
        fromView?.alpha = alpha
        destView?.alpha = 1 - alpha
    }
}
