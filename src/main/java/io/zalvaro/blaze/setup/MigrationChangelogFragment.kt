/*
 * Hosts the two changelog pages in content_box, together with back and next buttons, a separator
 * and a two-item page indicator. The current page is never stored. It is derived each time from
 * which page type occupies content_box. Switching pages replaces that child fragment and updates
 * the buttons and indicator only once the replacement commits. On first creation the page chosen
 * depends on startDirectlyAtLastPage. After recreation the restored child stays and only the
 * controls are reset.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.view.ViewPagerIndicator
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

class MigrationChangelogFragment : Fragment() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.MigrationChangelogFragment")
    }

    @BindView(R.id.action_back) lateinit var actionBackView: ImageButton
    @BindView(R.id.action_next) lateinit var actionNextView: ImageButton

    @BindView(R.id.separator) lateinit var separatorView: View
    @BindView(R.id.indicator) lateinit var pagerIndicatorView: ViewPagerIndicator

    /**
     * This is read only when content_box is still empty, so it must be set before the view state
     * is restored.
     */
    var startDirectlyAtLastPage: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        defaultTransition = R.transition.migration_changelog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_migration_changelog, container, false)
        ButterKnife.bind(this, root)

        // The indicator count matches the two pages that currentPage recognises.
        pagerIndicatorView.itemCount = 2
        return root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A value of -1 means no page is shown yet. A restored page 1 needs its controls set again
        // here, while page 0 gets no adjustment.
        if (currentPage == -1) {
            if (startDirectlyAtLastPage) {
                showPage1()
            } else {
                showPage0()
            }
        } else if (currentPage == 1) {
            actionNextView.visibility = View.INVISIBLE
            actionBackView.visibility = View.VISIBLE
            pagerIndicatorView.currentItem = 1
        }
    }

    private val currentPage: Int
        get() {
            // Before attachment this returns -1, so callers treat it like an empty content box.
            if (!isAdded) return -1

            return when (childFragmentManager.findFragmentById(R.id.content_box)) {
                is MigrationChangelogContent0Fragment -> 0
                is MigrationChangelogContent1Fragment -> 1
                else -> -1
            }
        }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        // Any value other than 0 or 1 means content_box holds no known page, and that is logged as
        // an error.
        when (currentPage) {
            0 -> DvltLog.w(TAG, "You're already at the first page")
            1 -> showPage0()
            else -> DvltLog.e(TAG, "Cannot go to the previous page. Unexpected page number: $currentPage")
        }
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        when (currentPage) {
            0 -> showPage1()
            1 -> DvltLog.w(TAG, "The last page has been reached")
            else -> DvltLog.e(TAG, "Cannot go to the next page. Unexpected page number: $currentPage")
        }
    }

    private fun showPage0() {
        // runOnCommit delays the control updates until the replacement is applied. For example,
        // next on page 0 shows page 1, then hides next, shows back and moves the indicator to item
        // 1.
        childFragmentManager.beginTransaction()
                .replace(R.id.content_box, MigrationChangelogContent0Fragment())
                .runOnCommit {
                    actionNextView.visibility = View.VISIBLE
                    actionBackView.visibility = View.INVISIBLE
                    pagerIndicatorView.currentItem = 0
                }
                .commit()
    }

    private fun showPage1() {
        // This mirrors showPage0, so the control states for page 1 must stay in step with the
        // restore branch in onViewStateRestored.
        childFragmentManager.beginTransaction()
                .replace(R.id.content_box, MigrationChangelogContent1Fragment())
                .runOnCommit {
                    actionNextView.visibility = View.INVISIBLE
                    actionBackView.visibility = View.VISIBLE
                    pagerIndicatorView.currentItem = 1
                }
                .commit()
    }
}
