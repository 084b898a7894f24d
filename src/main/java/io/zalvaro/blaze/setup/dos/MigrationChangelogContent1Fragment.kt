/*
 * Shows the second changelog page of the migration flow inside MigrationChangelogFragment's
 * content box, and its next button starts the download. The view binding exists only between
 * onCreateView and onDestroyView. A scroll listener is added in onStart and removed in onStop. It
 * shows the header once the content has scrolled and shows the parent's separator while more
 * content lies below.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentMigrationChangelogContent1Binding

class MigrationChangelogContent1Fragment : Fragment() {
    /**
     * Throws if read outside the view's lifetime, so the binding may only be used between
     * onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentMigrationChangelogContent1Binding? = null

    // Header shows once content is scrolled; parent separator shows while more content lies below
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        // canScrollVertically(-1) is true once the content has left its top, and
        // canScrollVertically(1) is true while more lies below. For example, long content at the
        // top gives a hidden header and a visible separator, while at the bottom the header is
        // visible and the separator hidden.
        val canScrollUp = binding.scrollView.canScrollVertically(-1)
        val canScrollDown = binding.scrollView.canScrollVertically(1)
        binding.headerTitle.visibility = if (canScrollUp) View.VISIBLE else View.INVISIBLE
        binding.headerBorder.visibility = if (canScrollUp) View.VISIBLE else View.INVISIBLE
        (parentFragment as? MigrationChangelogFragment)?.binding?.separator?.visibility = if (canScrollDown) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        setDefaultTransition(R.transition.migration_changelog_content)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMigrationChangelogContent1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.askUsAnything.movementMethod = LinkMovementMethod.getInstance()
        // Asks the manager held by migrationState to download; when the state or manager is null,
        // the click does nothing.
        binding.actionNext.setOnClickListener { migrationState?.manager?.download() }
    }

    override fun onStart() {
        super.onStart()
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        // Posted so the first check runs after layout, when canScrollVertically reflects the real
        // content height; otherwise the header and separator keep their layout defaults until the
        // user scrolls.
        binding.scrollView.post { scrollListener.onScrollChanged() }
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart, so each start leaves exactly one registered listener.
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }
}
