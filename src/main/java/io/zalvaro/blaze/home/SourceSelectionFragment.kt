/*
 * Shows the audio sources of one category for one system, either as a horizontal list or, when the
 * active source belongs to that category, as a player view, cross-fading between the two. System
 * id and category come from the arguments set by newInstance; the NodeManager is looked up from
 * the topology manager on every access. onStart draws the current state once, then subscribes to
 * source, active-source and metadata streams until stop. List item padding is computed by
 * measuring each source name with an off-screen TextView so that items either fill the screen
 * width or a partly visible item signals that the list scrolls.
 */
package io.zalvaro.blaze.home

import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.home.AudioSource.SPOTIFY_CONNECT
import io.zalvaro.blaze.installation.IMASlave4UConfigurationManager
import io.zalvaro.blaze.installation.roleOfHost
import io.zalvaro.blaze.playback.EmptyNodeManagerImp
import io.zalvaro.blaze.playback.NodeManager
import io.zalvaro.blaze.playback.PlaybackSource
import io.zalvaro.blaze.playback.findById
import io.zalvaro.blaze.playback.forCategory
import io.zalvaro.blaze.playback.observeActiveMetadata
import io.zalvaro.blaze.playback.observeActivePlayback
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.tutorials.TutorialActivity
import io.zalvaro.blaze.utils.AnimationHelper.getAlphaAnimationDuration
import io.zalvaro.blaze.utils.ExternalAppHelper
import io.zalvaro.blaze.utils.HorizontalItemDecoration
import io.zalvaro.blaze.utils.LayoutManagerHelper
import io.zalvaro.blaze.utils.ScreenUtils.getScreenWidth
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.getPrettyNameRes
import io.zalvaro.blaze.utils.opposite
import io.zalvaro.blaze.utils.product.NodeAnalyzer
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.blaze.view.HomePlayerView
import io.zalvaro.sourceofall.Playback
import io.zalvaro.tellmemore.DvltLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class SourceSelectionFragment : Fragment(), SourcesAdapter.SourceClickListener, HomePlayerView.Listener {
  @BindView(R.id.player) lateinit var playerView: HomePlayerView
  @BindView(R.id.sources) lateinit var sourceView: RecyclerView
  @BindView(R.id.warning) lateinit var warningView: TextView

  @Inject lateinit var imaslave4uManager: IMASlave4UConfigurationManager
  @Inject lateinit var nodeAnalyzer: NodeAnalyzer
  @Inject lateinit var topologyManager: BlazeTopologyManager

  /**
   * Falls back to UUID(0, 0) when the argument is missing or not a UUID; the category likewise
   * falls back to UNKNOWN.
   */
  private val systemId: UUID by lazy { arguments?.getSerializable(TAG_SYSTEM_ID) as? UUID ?: UUID(0, 0) }
  private val category: AudioSource.Category by lazy { arguments?.getSerializable(TAG_SOURCE_CATEGORY) as? AudioSource.Category ?: AudioSource.Category.UNKNOWN }

  /**
   * Re-read on every access, so a system added or removed later is picked up; a missing system
   * yields an EmptyNodeManagerImp instead of null.
   */
  private val playbackManager: NodeManager
    get() = topologyManager.playbackManagers[systemId] ?: EmptyNodeManagerImp()

  /**
   * Never attached to the layout; it only measures source names with the same font and text
   * appearance as the list buttons.
   */
  private val measureTool: TextView by lazy {
    TextView(requireActivity()).apply {
      typeface = ResourcesCompat.getFont(requireActivity(), R.font.avenir_lt_85_heavy)
      layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(R.style.BlazeText_Button)
      } else {
        @Suppress("DEPRECATION")
        setTextAppearance(requireActivity(), R.style.BlazeText_Button)
      }
    }
  }

  private val crossFadeDuration by lazy {
    resources.getInteger(android.R.integer.config_mediumAnimTime)
  }
  private val itemPadding by lazy { resources.getDimension(R.dimen.sources_padding) }
  private val rightInternalPadding by lazy { resources.getDimension(R.dimen.source_item_right_internal_padding) }
  private val imgWidth by lazy { resources.getDimension(R.dimen.source_item_img_width) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    DaggerHolder.getPlayerFlowComponent().inject(this)
    // Touching the lazy value here builds the measuring view while the fragment is attached, since
    // its initializer calls requireActivity().
    measureTool.text = ""
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_source_selection, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ButterKnife.bind(this, view)

    sourceView.addItemDecoration(HorizontalItemDecoration(itemPadding.toInt(), itemPadding.toInt()))
    sourceView.layoutManager = LayoutManagerHelper.getHorizontal(activity)
  }

  override fun onStart() {
    super.onStart()
    playerView.listener = this
    // Draws the current state before subscribing, so the screen is correct even if no stream
    // emits.
    onAvailableSourcesChanged()
    onActiveSourceChanged()
    onMetadataChanged()
    playbackManager.sourceManager.observeAvailableSources.observeOn(AndroidSchedulers.mainThread()).subscribe { onAvailableSourcesChanged() }.disposeOnStop(this)
    playbackManager.sourceManager.observeActiveSource.observeOn(AndroidSchedulers.mainThread()).subscribe { onActiveSourceChanged() }.disposeOnStop(this)
    // Metadata and playback changes are merged and debounced by 100 ms on the main thread, so a
    // burst of updates causes one redraw.
    Observable
        .merge(
            playbackManager.sourceManager.observeActiveMetadata,
            playbackManager.sourceManager.observeActivePlayback)
        .debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .subscribe { onMetadataChanged() }
        .disposeOnStop(this)
  }

  override fun onStop() {
    super.onStop()
    // Cleared on stop so the player view cannot call back into a stopped fragment.
    playerView.listener = null
  }

  override fun onSourceClicked(sourceId: UUID) {
    // An id no longer among the available sources is ignored.
    playbackManager.sourceManager.availableSources.findById(sourceId)?.let { source ->
      val intent = TutorialActivity.intentFor(requireContext(), source.info.nodeId, source.info.sourceType)
      // When a tutorial exists for this node and source type it is shown instead of selecting the
      // source.
      if (intent != null) {
        startActivity(intent)
        requireActivity().slideYInTransition()
      } else {
        source.selected = true
      }
    }
  }

  override fun onCoverClicked(source: AudioSource) {
    if (source != SPOTIFY_CONNECT) {
      return
    }

    requireActivity().apply {
      startActivity(ExternalAppHelper.getIntentForSpotify(packageManager))
    }
  }

  override fun onSourceIconClicked(source: AudioSource) {
    startActivity(SourceSelectionForCategoryActivity.intentFor(requireContext(), systemId, source.category))
    requireActivity().slideYInTransition()
  }

  private fun onActiveSourceChanged() {
    // Animates only when resumed, so the first call from onStart switches views instantly.
    if (playbackManager.sourceManager.activeSource.info.sourceType.category == category) {
      showPlayer(isResumed)
    } else {
      showSources(isResumed)
    }
  }

  private fun onAvailableSourcesChanged() {
    // Example: hosts whose roles have ordinals 1 and 0 sort as 0, 1, then any host without a role,
    // because it gets Int.MAX_VALUE.
    val sorted = playbackManager.sourceManager.availableSources
        .forCategory(category)
        .sortedBy {
          // Sort by role order, sources whose host has no role go last.
          imaslave4uManager.roleOfHost(it.info.hostId)?.ordinal ?: Int.MAX_VALUE
        }

    // Counts item views currently attached to the RecyclerView, not adapter items.
    val currentItemCount = sourceView.childCount
    val expectedItemCount = sorted.size
    // Together with the next check, true when the list goes from one attached view to several (1
    // to 3) or from several to exactly one (2 to 1).
    val oldAndNewBothContainASingleItem = currentItemCount == 1 && expectedItemCount > 1
    val oldAndNewContainTwoOrMoreItems = currentItemCount > 1 && expectedItemCount == 1
    // The adapter receives half the computed gap, presumably applied on each side of an item; e.g.
    // a gap of 60 becomes 30.
    val padding = getItemPadding(sorted)
    if (sourceView.adapter == null || oldAndNewBothContainASingleItem || oldAndNewContainTwoOrMoreItems) {
      // recreate the adapter if there is none or if the list switches between one item and several
      sourceView.adapter = SourcesAdapter(systemId, category, padding.toInt() / 2, this)
    } else {
      (sourceView.adapter as? SourcesAdapter)?.notifySourcesChanged(padding.toInt() / 2)
    }

    // For AUX the player's right icon is shown only when another source of the category exists to
    // switch to.
    if (category == AudioSource.Category.AUX) {
      if (sorted.size > 1) {
        playerView.setRightIconVisibility(View.VISIBLE)
      } else {
        playerView.setRightIconVisibility(View.INVISIBLE)
      }
    }

    if (expectedItemCount <= 0) {
      val systemStatus = nodeAnalyzer.getSystemStatus(systemId)
      val modelName = systemStatus.systemModelInfo?.modelName() ?: ""
      // Takes the first available renderer and uses the opposite of its role; if none is
      // available, the role text is empty.
      val oppositeRole = systemStatus
          .rendererStatus
          .find { it.available }
          ?.role
          ?.opposite

      // Produces e.g. "(Left)" wrapped in parentheses, or an empty string.
      val role = oppositeRole
          ?.getPrettyNameRes()
          ?.let { "(${getString(it)})" }
          ?: ""

      warningView.visibility = View.VISIBLE
      warningView.text = getString(R.string.systemControler_emptyStateItem, "$modelName $role")
    } else {
      warningView.visibility = View.GONE
    }
  }

  private fun onMetadataChanged() {
    val source = playbackManager.sourceManager.activeSource
    if (source.info.sourceType.category != category) {
      return
    }

    // Spotify Connect shows the loader while not playing and both title and artist are blank;
    // every other source shows it only when stopped.
    val showLoader = when (source.info.sourceType) {
      SPOTIFY_CONNECT -> source.playback.state != Playback.State.PLAYING &&
          source.metadata.title.isBlank() && source.metadata.artist.isBlank()
      else -> source.playback.state == Playback.State.STOPPED
    }

    playerView.setActiveSource(source, showLoader)
  }

  private fun showPlayer(anim: Boolean) {
    // Cancels a cross-fade in progress so it cannot overwrite the values set below.
    playerView.clearAnimation()
    sourceView.clearAnimation()

    if (!anim) {
      playerView.alpha = 1f
      playerView.visibility = View.VISIBLE
      sourceView.alpha = 0f
      sourceView.visibility = View.GONE
    } else {
      // Made visible before fading in, because a GONE view would not show the animation.
      playerView.visibility = View.VISIBLE
      playerView
          .animate()
          .alpha(1f)
          .setDuration(getAlphaAnimationDuration(crossFadeDuration, playerView.alpha, true))
          .start()
      sourceView
          .animate()
          .alpha(0f)
          .setDuration(getAlphaAnimationDuration(crossFadeDuration, sourceView.alpha, false))
          .withEndAction {
            // Hidden only after the fade-out ends so it stays visible while fading.
            sourceView.visibility = View.GONE
          }
          .start()
    }
  }

  private fun showSources(anim: Boolean) {
    sourceView.clearAnimation()
    playerView.clearAnimation()

    if (!anim) {
      sourceView.alpha = 1f
      sourceView.visibility = View.VISIBLE
      playerView.alpha = 0f
      playerView.visibility = View.GONE
    } else {
      sourceView.visibility = View.VISIBLE
      sourceView
          .animate()
          .alpha(1f)
          .setDuration(getAlphaAnimationDuration(crossFadeDuration, sourceView.alpha, true))
          .start()
      playerView
          .animate()
          .alpha(0f)
          .setDuration(getAlphaAnimationDuration(crossFadeDuration, playerView.alpha, false))
          .withEndAction {
            playerView.visibility = View.GONE
          }
          .start()
    }
  }

  /**
   * Width of all items at their base spacing: one padding per gap including both ends, plus per
   * item the cover, two paddings, the measured name and the right internal padding. A null list
   * counts as zero items, giving one itemPadding.
   */
  private fun getFullListSize(sources: List<PlaybackSource>?): Float {
    var listSize = 0
    val itemCount = sources?.size ?: 0
    sources?.forEach { listSize += measureTextView(it.info.localizedNameWithTopology) }
    return (itemPadding * (itemCount + 1)) +
        (imgWidth * itemCount) + (itemPadding * 2 * itemCount) +
        listSize + (rightInternalPadding * itemCount)
  }

  // return padding between coverIcons
  private fun getItemPadding(sources: List<PlaybackSource>?): Float {
    // Returns the extra gap to add between items.
    if (sources == null || sources.isEmpty()) return 0f

    val firstAndLastImageSize = getFullListSize(sources)
    val screenWidth = getScreenWidth(requireActivity())
    val available = screenWidth - firstAndLastImageSize

    // Example: screen 1080, full list 900, 3 sources: available 180, so 60 per item and the items
    // fill the screen.
    if (available > 0) {
      // We can widen
      return available / sources.size
    } else if (Math.abs(available) > rightInternalPadding + itemPadding) {
      // We need to shrink
      val croppedItem = getCroppedItem(sources)
      if (croppedItem == null) {
        DvltLog.e(TAG, "Cropped item is null")
        return 0f
      }
      // Example: screen 1080, item from 1070 to 1150 at index 3, itemPadding 16,
      // rightInternalPadding 24: inner 10 is under 24, giving (10 + 16 + 24) / 3.
      val croppedInnerSize = screenWidth - croppedItem.left
      val croppedAfterSize = croppedItem.right - screenWidth
      return when {
        croppedInnerSize < rightInternalPadding -> {
          if (croppedItem.index == 0) {
            DvltLog.e(TAG, "Cropped item is 0, should not happen here")
            0f
          } else {
            (croppedInnerSize + itemPadding + rightInternalPadding) / croppedItem.index
          }
        }
        // When only a sliver past the edge remains, the gap grows so the item's tail is pushed by
        // rightInternalPadding beyond the edge.
        croppedAfterSize < rightInternalPadding -> (rightInternalPadding - croppedAfterSize) / (croppedItem.index + 1)
        else -> 0f
      }
    } else if (available != 0f && Math.abs(available) < rightInternalPadding + itemPadding) {
      return (rightInternalPadding + itemPadding + available) / sources.size
    }
    return 0f
  }

  // return the first item that goes past the screen width, with its bounds and index
  private fun getCroppedItem(sources: List<PlaybackSource>): CroppedItem? {
    var previous = 0f
    var current = 0f
    val screenWidth = getScreenWidth(requireActivity())

    // Walks the items adding each one's widths to a running total; previous holds the item's left
    // edge after its leading padding.
    for ((index, pb) in sources.withIndex()) {
      val itemText = pb.info.prettyName
      // left padding
      previous = current + itemPadding
      current = current + itemPadding
      // cover size
      current = current + imgWidth
      // right padding
      current = current + itemPadding
      // add item size
      current = current + measureTextView(itemText)
      // padding after the item text
      current = current + itemPadding
      // right internal padding
      current = current + rightInternalPadding
      // The first item whose right edge passes the screen is returned with its index.
      if (current > screenWidth) {
        return CroppedItem(previous, current, index)
      }
    }

    // Null means every item fits on screen.
    return null
  }

  private fun measureTextView(text: String): Int {
    measureTool.text = text
    // A width spec of size 0 with UNSPECIFIED mode lets the text take its natural width; the
    // height spec 0 is also UNSPECIFIED.
    measureTool.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0)
    return measureTool.measuredWidth
  }


  /**
   * Left and right edges in pixels from the list start, with the item's position in the sorted
   * list.
   */
  private class CroppedItem(internal var left: Float, internal var right: Float, internal var index: Int)

  companion object {
    private val TAG = "Io.Dvlt.Blaze.Home.SourceSelectionFragment"
    private val TAG_SOURCE_CATEGORY = "source_category"
    private val TAG_SYSTEM_ID = "system_id"

    /**
     * Stores both values as serializable arguments, which the lazy properties read back.
     */
    @JvmStatic
    fun newInstance(systemId: UUID, category: AudioSource.Category): SourceSelectionFragment {
      return SourceSelectionFragment().apply {
        arguments = Bundle().apply {
          putSerializable(TAG_SYSTEM_ID, systemId)
          putSerializable(TAG_SOURCE_CATEGORY, category)
        }
      }
    }
  }
}
