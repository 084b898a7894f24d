/*
 * Shows the first changelog page in a scroll view and keeps its header, plus the parent's Next
 * button and separator, in step with the scroll position. The scroll listener is added in onStart
 * and run once after layout, so the initial state is correct before any scroll. It is removed in
 * onStop, before onDestroyView clears the binding it reads.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentMigrationChangelogContent0Binding
import io.zalvaro.whatsyourflava.Feature

class MigrationChangelogContent0Fragment : Fragment() {
    private var _binding: FragmentMigrationChangelogContent0Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        val visibleY = binding.scrollView.scrollY + binding.scrollView.height
        val extraMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24f, binding.scrollView.resources.displayMetrics
        )
        // Example: content 2000 px, scrollY 1200 and height 800 give visibleY 2000 and a remainder
        // of 0, so atEnd is true. At scrollY 1000 the 200 px left exceeds 24 dp (48 px at density
        // 2), so Next stays disabled.
        val atEnd = binding.content.height - visibleY < extraMargin
        val canScrollUp = binding.scrollView.canScrollVertically(-1)
        val canScrollDown = binding.scrollView.canScrollVertically(1)

        // The header title and border appear only once the content has scrolled away from the top.
        binding.headerTitle.isInvisible = !canScrollUp
        binding.headerBorder.isInvisible = !canScrollUp

        // When the parent is not a MigrationChangelogFragment, only the header is updated.
        val parent = parentFragment as? MigrationChangelogFragment ?: return@OnScrollChangedListener
        parent.binding.actionNext.isEnabled = atEnd
        parent.binding.separator.isInvisible = !canScrollDown
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        setDefaultTransition(R.transition.migration_changelog_content)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentMigrationChangelogContent0Binding
        .inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val deviceInfo = currentDeviceInfo
        // The first section shows only when device info exists and reports the feature.
        val hidePacoRef =
            deviceInfo == null || !deviceInfo.hasFeature(Feature.Type.PACO_POWER_RATING_99_DB)
        binding.section0Img.isGone = hidePacoRef
        binding.section0Title.isGone = hidePacoRef
        binding.section0Subtitle.isGone = hidePacoRef
    }

    override fun onStart() {
        super.onStart()
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        binding.scrollView.post { scrollListener.onScrollChanged() }
    }

    override fun onStop() {
        super.onStop()
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }
}
