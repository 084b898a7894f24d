/*
 * Shows the first changelog page inside MigrationChangelogFragment's content box. Its image, title
 * and subtitle for section 0 appear only when the device info reports the PACO_POWER_RATING_99_DB
 * feature. While the fragment is started, a scroll listener reacts to scrolling. It shows the
 * header only after the page leaves the top, and it reaches into the parent fragment to enable its
 * next button near the bottom and show its separator while more content lies below. The listener
 * is added in onStart, run once after layout, and removed in onStop.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife

import io.zalvaro.blaze.R
import io.zalvaro.whatsyourflava.Feature

internal class MigrationChangelogContent0Fragment : Fragment() {
    @BindView(R.id.content) lateinit var contentView: View
    @BindView(R.id.scroll_view) lateinit var scrollView: ScrollView
    @BindView(R.id.header_title) lateinit var headerTitleView: TextView
    @BindView(R.id.header_border) lateinit var headerBorderView: View
    @BindView(R.id.top_box) lateinit var topView: ViewGroup

    @BindView(R.id.section_0_img) lateinit var pacoUpgradeImageView: ImageView
    @BindView(R.id.section_0_title) lateinit var pacoUpgradeTitleView: TextView
    @BindView(R.id.section_0_subtitle) lateinit var pacoUpgradeSubtitleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enter and return transitions wait for the outgoing page instead of animating over it.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        defaultTransition = R.transition.migration_changelog_content
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_migration_changelog_content_0, container, false)
        // Binding must happen before any @BindView field is read, or the lateinit fields throw.
        ButterKnife.bind(this, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deviceInfo = currentDeviceInfo

        // Comparing with true makes a null device info hide the section, the same as a missing
        // feature.
        val pacoVisibility = if (deviceInfo?.hasFeature(Feature.Type.PACO_POWER_RATING_99_DB) == true)
            View.VISIBLE
        else
            View.GONE

        pacoUpgradeImageView.visibility = pacoVisibility
        pacoUpgradeTitleView.visibility = pacoVisibility
        pacoUpgradeSubtitleView.visibility = pacoVisibility
    }

    override fun onStart() {
        super.onStart()
        scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        // Posting defers the first evaluation until after layout, so the header, button and
        // separator match the initial position before any scroll happens.
        scrollView.post(scrollListener::onScrollChanged)
    }

    override fun onStop() {
        super.onStop()
        // Removing the listener here keeps it from firing while the fragment is stopped.
        scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    private val scrollListener = object : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            // This is the content offset at the viewport's bottom edge. With scrollY 500 and
            // height 800 it is 1300, and a content height of 1320 leaves a gap of 20 pixels.
            val scrollContentBottom = scrollView.scrollY + scrollView.height
            val dp24 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, scrollView.resources.displayMetrics)
            // On a density-1 screen 24dp is 24 pixels, so a gap of 20 enables next. On a density-2
            // screen the threshold becomes 48.
            val allowNext = (contentView.height - scrollContentBottom) < dp24

            val scrollToTop = scrollView.canScrollVertically(-1)
            val scrollToBottom = scrollView.canScrollVertically(1)

            // INVISIBLE rather than GONE keeps the header's space, so the layout does not shift as
            // it appears.
            headerTitleView.visibility = if (scrollToTop) View.VISIBLE else View.INVISIBLE
            headerBorderView.visibility = if (scrollToTop) View.VISIBLE else View.INVISIBLE
            (parentFragment as? MigrationChangelogFragment)?.apply {
                actionNextView.isEnabled = allowNext
                separatorView.visibility = if (scrollToBottom) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
