/*
 * Shows the second and last changelog page. Its scroll listener follows the first page's pattern
 * but only toggles the header and the parent's separator, leaving the parent's next button as it
 * was. A click on action_next here starts a download through the migration state.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R

internal class MigrationChangelogContent1Fragment : Fragment() {
    @BindView(R.id.scroll_view) lateinit var scrollView: ScrollView
    @BindView(R.id.header_title) lateinit var headerTitleView: TextView
    @BindView(R.id.header_border) lateinit var headerBorderView: View
    @BindView(R.id.ask_us_anything) lateinit var askUsAnythingView: TextView
    @BindView(R.id.top_box) lateinit var topView: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        defaultTransition = R.transition.migration_changelog_content
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_migration_changelog_content_1, container, false)
        ButterKnife.bind(this, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a link movement method, links in this text would show but not respond to taps.
        askUsAnythingView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onStart() {
        super.onStart()
        scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        // Posting runs the first check after layout, so canScrollVertically reflects the real
        // content height.
        scrollView.post(scrollListener::onScrollChanged)
    }

    override fun onStop() {
        super.onStop()
        scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    private val scrollListener = object : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            // The value -1 asks whether the page is scrolled down from the top, and 1 asks whether
            // more content lies below.
            val scrollToTop = scrollView.canScrollVertically(-1)
            val scrollToBottom = scrollView.canScrollVertically(1)

            headerTitleView.visibility = if (scrollToTop) View.VISIBLE else View.INVISIBLE
            headerBorderView.visibility = if (scrollToTop) View.VISIBLE else View.INVISIBLE
            (parentFragment as? MigrationChangelogFragment)?.separatorView?.visibility =
                if (scrollToBottom) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * The safe-call chain makes the click do nothing when migrationState or its manager is null.
     */
    @OnClick(R.id.action_next)
    fun onClickNext() {
        (migrationState?.manager?.download())
    }
}
