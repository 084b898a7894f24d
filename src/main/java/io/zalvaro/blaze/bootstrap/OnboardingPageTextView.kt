/*
 * A custom FrameLayout that inflates a title and subtitle layout into itself and fills both text
 * views with the headline and description for one onboarding page index. Every constructor goes
 * through init, so title and subtitle are bound before setPage is called. setPage maps indices 0
 * to 3 to string resources and only logs a warning for any other index, leaving the current text
 * as it was.
 */
package io.zalvaro.blaze.bootstrap

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.UiOnboardingPageBinding
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

class OnboardingPageTextView : FrameLayout {

    /**
     * Assigned in init from the inflated binding; being lateinit, reading it before init has run
     * throws.
     */
    lateinit var title: TextView
    lateinit var subtitle: TextView

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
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
        // Passing this with attachToRoot true adds the inflated layout as a child of this
        // FrameLayout.
        val binding = UiOnboardingPageBinding.inflate(LayoutInflater.from(context), this, true)
        title = binding.title
        subtitle = binding.subtitle
    }

    /**
     * The index is zero-based, so page 2 shows the onboarding_3 strings.
     */
    fun setPage(page: Int) {
        when (page) {
            0 -> {
                title.setText(R.string.onboarding_1_headline)
                subtitle.setText(R.string.onboarding_1_description)
            }
            1 -> {
                title.setText(R.string.onboarding_2_headline)
                subtitle.setText(R.string.onboarding_2_description)
            }
            2 -> {
                title.setText(R.string.onboarding_3_headline)
                subtitle.setText(R.string.onboarding_3_description)
            }
            3 -> {
                title.setText(R.string.onboarding_4_headline)
                subtitle.setText(R.string.onboarding_4_description)
            }
            else -> DvltLog.w(TAG, "Onboarding does not support this page number")
        }
    }

    companion object {
        /**
         * Matches the number of cases handled in setPage; the index equal to this value already
         * falls into the warning branch.
         */
        const val ONBOARDING_PAGES = 4

        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Bootstrap.OnboardingPageTextView")
    }
}
