/*
 * Shows a bottom-card dialog with a now-playing header, a general volume bar, a group-leader
 * ejector and one row per grouping system, and forwards every user action to an injected
 * presenter. The presenter is injected and given its target id in onCreate, attached in onStart
 * and detached in onStop, so its update calls reach views only after onViewCreated has bound them.
 * updateView reconciles the row list by node id, reusing rows whose id is still present and
 * inflating rows for new ids. Hardware volume keys are consumed and turned into presenter volume
 * steps.
 */
package io.zalvaro.blaze.grouping

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.grouping.view.GeneralVolumeView
import io.zalvaro.blaze.grouping.view.GroupingSystemState
import io.zalvaro.blaze.grouping.view.GroupingSystemView
import io.zalvaro.blaze.grouping.view.NowPlayingHeaderView
import io.zalvaro.blaze.grouping.view.NowPlayingState
import io.zalvaro.blaze.utils.ExternalAppHelper
import io.zalvaro.blaze.view.BottomCardDialog
import java.util.UUID
import javax.inject.Inject

class GroupingDialogImp : BottomCardDialog(), GroupingDialog {
  @Inject
  lateinit var presenter: GroupingDialogPresenter

  /**
   * Falls back to UUID(0, 0) when the argument is missing or not a UUID, the same value onCreate
   * checks the presenter's target against.
   */
  private val targetNodeId: UUID by lazy { (arguments?.getSerializable(TAG_NODE_ID) as? UUID) ?: UUID(0, 0) }

  @BindView(R.id.grouping_popup_content)
  lateinit var itemListView: ViewGroup

  @BindView(R.id.general_volume)
  lateinit var generalVolumeView: GeneralVolumeView

  @BindView(R.id.header)
  lateinit var headerView: NowPlayingHeaderView

  @BindView(R.id.group_leader_ejector)
  lateinit var groupLeaderEjectorView: GroupingSystemView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    DaggerHolder.getAppComponent().inject(this)
    // 60000 ms, so 60 seconds, handed to the base dialog's dismiss timing.
    dismissDelay = DISMISS_DELAY

    // Set on first creation, and on a restore that finds the presenter without a target, as after
    // process death. Otherwise a restored dialog leaves the presenter's existing target alone.
    if (savedInstanceState == null || presenter.targetGroupId == UUID(0, 0)) {
      presenter.targetGroupId = targetNodeId
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Must run before ButterKnife.bind, because every bound id lives in this inflated layout;
    // touching a lateinit field before binding throws.
    LayoutInflater.from(requireContext()).inflate(R.layout.dialog_grouping_popup, this.contentView, true)

    ButterKnife.bind(this, this.contentView)

    headerView.dismissListener = { this.dismiss() }
    headerView.coverClickListener = { presenter.onCoverClicked() }
    generalVolumeView.volumeSeekListener = { presenter.onSetGeneralVolume(it) }

    setBottomPaddingColor(ResourcesCompat.getColor(resources, R.color.black, null))
  }

  override fun onStart() {
    super.onStart()
    presenter.attach(this)
  }

  override fun onStop() {
    super.onStop()
    presenter.detach()
  }

  /**
   * Both press and release of a volume key return true, so neither reaches default handling, but
   * only the press steps the volume, giving one step per key press.
   */
  override fun onKeyEvent(dialog: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
    when (keyCode) {
      KeyEvent.KEYCODE_VOLUME_UP -> {
        if (keyEvent.action == KeyEvent.ACTION_DOWN) presenter.onIncreaseVolume()
        return true
      }
      KeyEvent.KEYCODE_VOLUME_DOWN -> {
        if (keyEvent.action == KeyEvent.ACTION_DOWN) presenter.onDecreaseVolume()
        return true
      }
      else -> return false
    }
  }

  override fun updateView(systemStateList: List<GroupingSystemState>) {

    // Remove unused views from the view group
    val childMap = mutableMapOf<UUID?, View>()
    // Walks backwards so removing a child does not shift the indices still to be visited; with
    // three children, removing index 2 leaves 0 and 1 where they were.
    for (i in itemListView.childCount - 1 downTo 0) {
      val child = itemListView.getChildAt(i)
      val targetId = (child as? GroupingSystemView)?.nodeId
      // Rows that are not GroupingSystemView or have no nodeId are dropped.
      if (child == null || targetId == null) {
        itemListView.removeView(child)
      } else if (systemStateList.any { it.nodeId == targetId }) {
        childMap[targetId] = child
      } else {
        itemListView.removeView(child)
      }
    }

    // Update existing views and add new ones where necessary
    systemStateList.forEach {
      // Kept rows stay in their positions and new rows are appended, so with rows [A, B] and
      // states [C, A], B is removed and C added, giving [A, C].
      val view = childMap[it.nodeId] as? GroupingSystemView
      if (view != null) {
        view.setState(it)
      } else {
        val createdView = LayoutInflater
            .from(context)
            .inflate(R.layout.item_grouping_system, itemListView, false) as GroupingSystemView
        createdView.setState(it)
        // Each selection or volume change calls startDismissTimer before reaching the presenter.
        createdView.selectionListener = { nodeId, selected ->
          startDismissTimer()
          presenter.onSystemSelectionChanged(nodeId, selected)
        }
        createdView.volumeListener = { nodeId, volume ->
          startDismissTimer()
          presenter.onSetVolume(nodeId, volume)
        }
        itemListView.addView(createdView)
      }
    }
  }

  override fun updateGroupLeaderEjector(visible: Boolean, loading: Boolean) {
    // The loading state is applied whether or not the ejector is shown.
    groupLeaderEjectorView.setAsMissingLeader(loading)
    if (visible) {
      groupLeaderEjectorView.visibility = View.VISIBLE
      groupLeaderEjectorView.ejectGroupLeaderListener = { presenter.onEjectGroupLeader() }
    } else {
      groupLeaderEjectorView.visibility = View.GONE
      // Clearing the listener alongside hiding means a hidden ejector cannot trigger
      // onEjectGroupLeader.
      groupLeaderEjectorView.ejectGroupLeaderListener = null
    }
  }

  override fun updateSystemView(state: GroupingSystemState) {
    var found = false
    // Updates every row with a matching id; a new row, wired like those in updateView, is inflated
    // only when none matched.
    for (i in 0 until itemListView.childCount) {
      val v = itemListView.getChildAt(i) as? GroupingSystemView

      if (v?.nodeId == state.nodeId) {
        v.setState(state)
        found = true
      }
    }

    if (!found) {
      val systemView: GroupingSystemView = LayoutInflater
          .from(context).inflate(R.layout.item_grouping_system, itemListView, false) as GroupingSystemView
      systemView.setState(state)
      systemView.selectionListener = { nodeId, selected ->
        startDismissTimer()
        presenter.onSystemSelectionChanged(nodeId, selected)
      }
      systemView.volumeListener = { nodeId, volume ->
        startDismissTimer()
        presenter.onSetVolume(nodeId, volume)
      }
      itemListView.addView(systemView)
    }
  }

  override fun updateGeneralVolume(volume: Int) {
    generalVolumeView.updateView(volume, false)
  }

  override fun updateGeneralVolumeVisibility(visible: Boolean) {
    generalVolumeView.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun updateActiveSource(state: NowPlayingState) {
    headerView.setupView(state)
  }

  override fun updateNowPlaying(nodeId: UUID, nowPlaying: String) {
    // Does nothing when no row has this id; unlike updateSystemView it never creates a row.
    for (i in 0 until itemListView.childCount) {
      val v = itemListView.getChildAt(i) as? GroupingSystemView

      if (v?.nodeId == nodeId) {
        v.updateNowPlaying(nowPlaying)
      }
    }
  }

  override fun updateVolume(nodeId: UUID, volume: Int) {
    for (i in 0 until itemListView.childCount) {
      val v = itemListView.getChildAt(i) as? GroupingSystemView

      if (v?.nodeId == nodeId) {
        v.updateVolume(volume)
      }
    }
  }

  override fun goToSpotifyApp() {
    // Launches whatever intent ExternalAppHelper builds from the activity's package manager.
    startActivity(ExternalAppHelper.getIntentForSpotify(requireActivity().packageManager))
  }

  override fun getStringResource(stringRes: Int): String = getString(stringRes)

  companion object {
    private const val TAG = "Io.Dvlt.Blaze.Grouping.GroupingDialog"
    private const val TAG_NODE_ID = "node_id"

    private const val DISMISS_DELAY = 60000L

    fun show(fragmentManager: FragmentManager, nodeId: UUID) {
      // A dialog already registered under TAG blocks a second one, so repeated calls do not stack
      // dialogs.
      if (fragmentManager.findFragmentByTag(TAG) == null) {
        newInstance(nodeId).show(fragmentManager, TAG)
      }
    }

    fun newInstance(nodeId: UUID): GroupingDialogImp {
      val fragment = GroupingDialogImp()
      val args = Bundle()

      // Storing the id in arguments lets it survive fragment recreation, where targetNodeId reads
      // it back.
      args.putSerializable(TAG_NODE_ID, nodeId)
      fragment.arguments = args
      return fragment
    }
  }
}
