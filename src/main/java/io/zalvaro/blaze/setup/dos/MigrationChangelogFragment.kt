/*
 * Hosts a two-page changelog by swapping MigrationChangelogContent0Fragment and
 * MigrationChangelogContent1Fragment in the content_box child container. The current page is not
 * stored: back, next and state restore all read it from whichever child fragment the container
 * holds. Each swap commits a replace transaction and, once that commits, updates the back and next
 * buttons and the two-item indicator. The binding is public so the second page can toggle the
 * separator while it scrolls.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentMigrationChangelogBinding
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

class MigrationChangelogFragment : Fragment() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.MigrationChangelogFragment")
    }

    /**
     * Public so child pages can reach the separator; throws when no view exists.
     */
    val binding get() = _binding!!
    private var _binding: FragmentMigrationChangelogBinding? = null

    private val currentPage: Int
        get() {
            // -1 means no known page: the fragment is not added, the container is empty, or it
            // holds some other fragment type.
            if (!isAdded) return -1
            val fragment = childFragmentManager.findFragmentById(R.id.content_box)
            return when (fragment) {
                is MigrationChangelogContent0Fragment -> 0
                is MigrationChangelogContent1Fragment -> 1
                else -> -1
            }
        }

    /**
     * Set by the caller before the view is restored; it is read only when the container is empty,
     * and then it picks page 1 instead of page 0.
     */
    var startDirectlyAtLastPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        setDefaultTransition(R.transition.migration_changelog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMigrationChangelogBinding.inflate(inflater, container, false)
        // Two items, one per content fragment.
        binding.indicator.itemCount = 2
        binding.actionBack.setOnClickListener { onClickBack() }
        binding.actionNext.setOnClickListener { onClickNext() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val page = currentPage
        // An empty container means first display. After recreation the child manager has already
        // restored the page fragment, so only the controls are resynced; for example, page 1 gives
        // a hidden next, a visible back and indicator item 1.
        if (page == -1) {
            if (startDirectlyAtLastPage) showPage1()
            else showPage0()
        } else {
            binding.actionNext.visibility = if (page == 0) View.VISIBLE else View.INVISIBLE
            binding.actionBack.visibility = if (page == 0) View.INVISIBLE else View.VISIBLE
            binding.indicator.currentItem = page
        }
    }

    private fun onClickBack() {
        when (val page = currentPage) {
            // Back is made invisible on page 0, so this case only logs a warning.
            0 -> DvltLog.w(TAG, "You're already at the first page")
            1 -> showPage0()
            else -> DvltLog.e(TAG, "Cannot go to the previous page. Unexpected page number: $page")
        }
    }

    private fun onClickNext() {
        when (val page = currentPage) {
            0 -> showPage1()
            1 -> DvltLog.w(TAG, "The last page has been reached")
            else -> DvltLog.e(TAG, "Cannot go to the next page. Unexpected page number: $page")
        }
    }

    private fun showPage0() {
        childFragmentManager.beginTransaction()
            .replace(R.id.content_box, MigrationChangelogContent0Fragment())
            .runOnCommit {
                binding.actionNext.visibility = View.VISIBLE
                binding.actionBack.visibility = View.INVISIBLE
                binding.indicator.currentItem = 0
            }
            .commit()
    }

    private fun showPage1() {
        childFragmentManager.beginTransaction()
            .replace(R.id.content_box, MigrationChangelogContent1Fragment())
            .runOnCommit {
                binding.actionNext.visibility = View.INVISIBLE
                binding.actionBack.visibility = View.VISIBLE
                binding.indicator.currentItem = 1
            }
            .commit()
    }
}
