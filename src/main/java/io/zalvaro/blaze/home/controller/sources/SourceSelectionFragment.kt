/*
 * Shows either a now-playing player card or a horizontal list of selectable audio sources for one
 * node and source category, driven by an injected SourceSelectionPresenter. newInstance stores the
 * node id and category in the fragment arguments, and the fragment hands them to the presenter on
 * each onStart. The presenter detaches on onStop. The presenter pushes state back through the
 * SourceSelectionView methods (items, now playing, icons, navigation), and user clicks are
 * forwarded to it. Item padding is computed after layout from the list's measured width using
 * SourceItemMeasureTool.
 */
package io.zalvaro.blaze.home.controller.sources

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.GlideApp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.home.selector.PlayerCoverView
import io.zalvaro.blaze.home.sources.SourceSelectionActivity
import io.zalvaro.blaze.playback.AudioSource
import io.zalvaro.blaze.tutorials.TutorialActivity
import io.zalvaro.blaze.utils.ExternalAppHelper
import io.zalvaro.blaze.utils.transition.slideYInTransition

import java.util.UUID

import javax.inject.Inject

class SourceSelectionFragment : Fragment(),
    SourceSelectionView {

    @BindView(R.id.sources_container) lateinit var sourcesLayout: ViewGroup
    @BindView(R.id.warning) lateinit var warningView: TextView
    @BindView(R.id.sources) lateinit var sourceListView: RecyclerView

    @BindView(R.id.player) lateinit var playerView: View
    @BindView(R.id.player_cover) lateinit var coverView: PlayerCoverView
    @BindView(R.id.player_title) lateinit var titleView: TextView
    @BindView(R.id.player_subtitle) lateinit var subtitleView: TextView
    @BindView(R.id.player_source_icon) lateinit var sourceIconView: ImageButton

    @Inject lateinit var presenter: SourceSelectionPresenter

    /**
     * Null until onCreateView runs; while null, setSelectableItems uses zero padding.
     */
    private var measureTool: SourceItemMeasureTool? = null

    /**
     * Read from the arguments on every access, falling back to a fixed default UUID when the
     * argument is missing or has the wrong type.
     */
    private val nodeId: UUID
        get() = arguments?.getSerializable(TAG_NODE_ID) as? UUID ?: UUID(0, 0)

    /**
     * Same lookup as nodeId, falling back to UNKNOWN.
     */
    private val sourceCategory: AudioSource.Category
        get() = arguments?.getSerializable(TAG_CATEGORY) as? AudioSource.Category ?: AudioSource.Category.UNKNOWN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here so that presenter is set before onStart calls attach.
        DaggerHolder.getPlayerFlowComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Created before the views so that it exists by the time the presenter can push items.
        measureTool = SourceItemMeasureTool.create(inflater)
        val view = inflater.inflate(R.layout.fragment_source_selection, container, false)
        // Binds the @BindView fields and @OnClick handlers; onViewCreated relies on this having
        // run.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selecting the text views lets a marquee ellipsize, if the layout uses one, start
        // scrolling.
        titleView.isSelected = true
        subtitleView.isSelected = true
        coverView.setBackgroundColorRes(R.color.bokara_gray)

        // setup source list
        sourceListView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = SourceSelectionAdapter()
        // Item clicks reach the presenter through onSelectSource.
        adapter.clickListener = this::onSelectSource
        sourceListView.adapter = adapter
        sourceListView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Converted once, when the decoration is created.
            private val margin = dpToPx(resources, SOURCE_BUTTON_MARGIN_DP)
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // A view with no adapter position yields -1 and is treated like any non-first
                // item.
                val position = sourceListView.getChildAdapterPosition(view)
                getItemOffsets(outRect, position, parent)
            }

            // The first item gets the margin on both sides and every other item only on its right.
            // This leaves one margin between items and at each end. For example, 16dp at density 2
            // gives 32px: item 0 gets 32/32 and item 1 gets 0/32.
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                if (itemPosition == 0) {
                    outRect.set(margin, 0, margin, 0)
                } else {
                    outRect.set(0, 0, margin, 0)
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Attaching in onStart and detaching in onStop keeps the two calls paired on every
        // start/stop cycle.
        presenter.attach(this, nodeId, sourceCategory)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    @OnClick(R.id.player_cover)
    fun onClickPlayerCover() {
        presenter.onClickPlayerCover()
    }

    @OnClick(R.id.player_source_icon)
    fun onClickSwitchSource() {
        presenter.onClickSwitchSource()
    }

    private fun onSelectSource(item: SelectableItem) {
        presenter.onSelectedSource(item)
    }

    override fun getResourceString(resourceId: Int): String {
        return getString(resourceId)
    }

    override fun hasTutorial(sourceId: UUID?, sourceType: AudioSource): Boolean {
        // A tutorial counts as present exactly when goToTutorial's own intent lookup would
        // succeed.
        return TutorialActivity.intentFor(requireContext(), nodeId, sourceId, sourceType, false) != null
    }

    override fun goToTutorial(nodeId: UUID, inputId: UUID?, inputType: AudioSource): Boolean {
        val intent = TutorialActivity.intentFor(requireContext(), nodeId, inputId, inputType, false)
        if (intent != null) {
            startActivity(intent)
            // The slide transition must follow startActivity to apply to that launch.
            requireActivity().slideYInTransition()
            return true
        }
        return false
    }

    override fun goToSourceSelectionScreen(nodeId: UUID, category: AudioSource.Category) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let {
            it.startActivity(SourceSelectionActivity.intentFor(requireContext(), nodeId, category))
            it.slideYInTransition()
        }
    }

    override fun goToSpotifyApp() {
        startActivity(ExternalAppHelper.getIntentForSpotify(requireActivity().packageManager))
    }

    override fun setSelectableItems(itemList: List<SelectableItem>) {
        // Visibility is switched at once so the list can be laid out before the posted block reads
        // its width.
        setSourceListVisibility(itemList.isNotEmpty())
        sourceListView.post {
            // Padding depends on the measured width of the list
            val sidePadding = dpToPx(sourceListView.resources, SOURCE_BUTTON_MARGIN_DP)
            val minCrop = dpToPx(sourceListView.resources, SOURCE_BUTTON_MIN_CROP_DP)
            // Labels keep the item order, so the measure tool sees them as the adapter will show
            // them.
            val labels = itemList.map {
                when (it) {
                    is SelectableSource -> it.sourceName
                    is SelectSource -> it.prompt
                }
            }
            // Without a measure tool the padding falls back to 0.
            val padding = measureTool?.getPadding(labels, sourceListView.measuredWidth, sidePadding, minCrop) ?: 0
            (sourceListView.adapter as? SourceSelectionAdapter)?.refresh(itemList, padding)
        }
    }

    override fun setNowPlaying(nowPlaying: NowPlaying?) {
        // A null value hides the player and shows the sources layout instead.
        if (nowPlaying == null) {
            setPlayerVisibility(false)
        } else {
            setPlayerVisibility(true)
            titleView.text = nowPlaying.title
            subtitleView.text = nowPlaying.subtitle
            coverView.setCover(nowPlaying.sourceIcon, nowPlaying.cover)

            val context = context
            val url = nowPlaying.switchIcon.imgRes
            val resId = nowPlaying.switchIcon.imgAndroidRes
            // A remote image URL wins over a local resource, but only when the fragment has a
            // context. Otherwise the local resource is used, and if neither exists the icon is
            // cleared so an earlier icon does not remain.
            if (!url.isNullOrEmpty() && context != null) {
                GlideApp.with(context)
                        .load(url)
                        .into(sourceIconView)
            } else if (resId != null) {
                sourceIconView.setImageResource(resId)
            } else {
                sourceIconView.setImageDrawable(null)
            }
        }
    }

    override fun setSourceSwitchButtonVisibility(enabled: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        sourceIconView.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    override fun setProductIcon(deviceIconId: Int, showProductWarning: Boolean) {
        coverView.setProductIcon(deviceIconId)
        coverView.showProductWarning(showProductWarning)
    }

    /**
     * The player and the sources layout are never visible together.
     */
    private fun setPlayerVisibility(visible: Boolean) {
        if (visible) {
            playerView.visibility = View.VISIBLE
            sourcesLayout.visibility = View.GONE
        } else {
            playerView.visibility = View.GONE
            sourcesLayout.visibility = View.VISIBLE
        }
    }

    /**
     * An empty item list shows the warning in place of the list.
     */
    private fun setSourceListVisibility(visible: Boolean) {
        if (visible) {
            sourceListView.visibility = View.VISIBLE
            warningView.visibility = View.GONE
        } else {
            sourceListView.visibility = View.GONE
            warningView.visibility = View.VISIBLE
        }
    }

    /**
     * toInt truncates; 16dp at density 1.33 gives 21.28, which becomes 21px.
     */
    private fun dpToPx(resources: Resources, dpDimension: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpDimension.toFloat(), resources.displayMetrics).toInt()
    }

    companion object {
        private const val TAG_CATEGORY = "category"
        private const val TAG_NODE_ID = "nodeId"
        private const val SOURCE_BUTTON_MARGIN_DP = 16 // in dp
        private const val SOURCE_BUTTON_MIN_CROP_DP = 24 // in dp

        /**
         * Values passed through the arguments Bundle are kept when the system recreates the
         * fragment, which is why the nodeId and sourceCategory getters read them from there.
         */
        fun newInstance(nodeId: UUID, category: AudioSource.Category): SourceSelectionFragment {
            return SourceSelectionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TAG_NODE_ID, nodeId)
                    putSerializable(TAG_CATEGORY, category)
                }
            }
        }
    }
}
