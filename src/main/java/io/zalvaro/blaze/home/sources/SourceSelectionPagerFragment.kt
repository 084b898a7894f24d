/*
 * Shows a pager with one page per source category for a group, sliding in from the bottom. The
 * presenter is attached in onStart and detached in onStop, and on attach it pushes the category
 * list and the category to select through setState. Every page change is published on
 * currentCategoryPage, which the presenter reads on later attaches to restore the last page; the
 * first attach uses initialCategory instead.
 */
package io.zalvaro.blaze.home.sources

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.transition.Slide
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.databinding.FragmentSourceSelectionPagerBinding
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.tellmemore.LogTag
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SourceSelectionPagerFragment : Hilt_SourceSelectionPagerFragment(), SourceSelectionPagerView {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Sources.SourceSelectionPagerFragment")
        private const val TAG_GROUP_ID = "groupId"

        fun newInstance(groupId: UUID) =
            SourceSelectionPagerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TAG_GROUP_ID, groupId)
                }
            }
    }

    @Inject
    lateinit var presenter: SourceSelectionPagerPresenter

    private lateinit var binding: FragmentSourceSelectionPagerBinding
    private lateinit var adapter: SourceSelectionPagerAdapter

    /**
     * Lazy, so the arguments are read once, on first use in onViewCreated or onStart; a missing or
     * non-UUID argument yields the fallback value.
     */
    private val groupId: UUID by lazy {
        arguments?.getSerializable(TAG_GROUP_ID) as? UUID ?: UUID(0, 0)
    }

    /**
     * The last category the pager moved to, or Unknown before any page is selected or after a stop
     * while detached; the presenter reads it on re-attach.
     */
    override val currentCategoryPage = MutableStateFlow(Source.Category.Unknown)

    override var initialCategory = Source.Category.Unknown
    /**
     * False until the first onStart, so only that attach, and the first one after a detached stop,
     * takes initialCategory.
     */
    private var isInitialized = false

    private var availableCategories: List<Source.Category> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Slide(Gravity.BOTTOM).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }.also {
            this.enterTransition = it
            this.exitTransition = it.clone()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSourceSelectionPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SourceSelectionPagerAdapter(groupId, this)
        binding.actionClose.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.pager.apply {
            // A limit equal to the count of all categories keeps every page of any list drawn from
            // them created off screen.
            offscreenPageLimit = Source.Category.values().size
            adapter = this@SourceSelectionPagerFragment.adapter
            registerOnPageChangeCallback(PagerListener())
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this, groupId, isInitialAttach = !isInitialized)
        isInitialized = true
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
        if (isDetached) {
            // Start over from the initial category on the next attach
            isInitialized = false
            viewLifecycleOwner.lifecycleScope.launch {
                currentCategoryPage.emit(Source.Category.Unknown)
            }
        }
    }

    override fun setState(
        availableCategories: List<Source.Category>,
        selectedCategory: Source.Category
    ) {
        // The list is assigned first because the adapter reads availableCategories directly, and
        // the selection then looks up its index in the new list.
        this.availableCategories = availableCategories
        adapter.notifyDataSetChanged()
        setSelectedCategory(selectedCategory)
    }

    override fun setSelectedCategory(selectedCategory: Source.Category) {
        val position = availableCategories.indexOf(selectedCategory)
        // A category that is not in the current list leaves the pager and currentCategoryPage
        // unchanged.
        if (position < 0) return
        viewLifecycleOwner.lifecycleScope.launch {
            currentCategoryPage.emit(selectedCategory)
        }
        // The scroll is animated only once the root has been laid out; before that, the pager
        // jumps straight to the page.
        binding.pager.setCurrentItem(position, binding.root.isLaidOut)
    }

    private inner class PagerListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Publishes each page that the user or setCurrentItem lands on; an index past the end
            // of the list gives Unknown.
            val selected = availableCategories.getOrElse(position) { Source.Category.Unknown }
            viewLifecycleOwner.lifecycleScope.launch {
                currentCategoryPage.emit(selected)
            }
        }
    }

    private inner class SourceSelectionPagerAdapter(
        private val groupId: UUID,
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = availableCategories.size

        override fun getItemViewType(position: Int): Int =
            availableCategories.getOrElse(position) { Source.Category.Unknown }.ordinal

        /**
         * Ids are category ordinals, so a page keeps its fragment across notifyDataSetChanged
         * while its category stays in the list, and containsItem must answer by the same ordinals.
         */
        override fun getItemId(position: Int): Long =
            availableCategories.getOrElse(position) { Source.Category.Unknown }.ordinal.toLong()

        override fun containsItem(itemId: Long): Boolean =
            availableCategories.any { it.ordinal.toLong() == itemId }

        override fun createFragment(position: Int): Fragment =
            SourceSelectionFragment.newInstance(
                groupId,
                availableCategories.getOrElse(position) { Source.Category.Unknown }
            )
    }
}
