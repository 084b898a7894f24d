/*
 * Displays one system as a row on a grouping screen and reports what the user does with it through
 * three optional callbacks. setState fills the row from a GroupingSystemState and then picks the
 * member or non-member layout. setAsMissingLeader instead turns the row into a fixed placeholder
 * and sets a flag that reroutes checkbox clicks to the eject callback. Both layouts change only
 * view visibilities, by editing a ConstraintSet cloned from the current layout. updateNowPlaying
 * and updateVolume patch a single field later, and updateVolume defers to an ongoing seekbar drag.
 */
package io.zalvaro.blaze.grouping.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import fr.castorflex.android.circularprogressbar.CircularProgressBar
import io.zalvaro.blaze.R
import io.zalvaro.blaze.view.NodeIcon
import io.zalvaro.blaze.view.ProductIcon
import io.zalvaro.blaze.view.ProductView
import java.util.UUID

class GroupingSystemView : FrameLayout {
    /**
     * Changed only by setState and setAsMissingLeader; it is the id passed to selectionListener
     * and volumeListener so the caller knows which row fired.
     */
    var nodeId = UUID(0, 0)
        private set
    /**
     * When true, a checkbox click calls ejectGroupLeaderListener instead of selectionListener;
     * setAsMissingLeader sets it and every setState clears it.
     */
    private var ejectGroupLeader = false

    var selectionListener: ((deviceId: UUID, isSelected: Boolean) -> Unit)? = null
    var volumeListener: ((deviceId: UUID, volume: Int) -> Unit)? = null
    var ejectGroupLeaderListener: (() -> Unit)? = null

    @BindView(R.id.constraint_layout) lateinit var constraintLayout: ConstraintLayout
    @BindView(R.id.warning_badge) lateinit var warningBadgeView: View
    @BindView(R.id.product_icon) lateinit var productView: ProductView
    @BindView(R.id.system_name) lateinit var systemNameView: TextView
    @BindView(R.id.now_playing) lateinit var nowPlayingView: TextView
    @BindView(R.id.playing_indicator) lateinit var playingIndicatorView: View
    @BindView(R.id.leader_indicator) lateinit var hostIndicatorView: View
    @BindView(R.id.volume_seekbar) lateinit var volumeSeekbarView: SeekBar
    @BindView(R.id.action_select) lateinit var actionSelectView: CheckBox
    @BindView(R.id.progress) lateinit var progressView: CircularProgressBar

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        // Inflation must come before ButterKnife.bind, otherwise the lateinit views stay
        // unassigned and the first access throws.
        LayoutInflater.from(getContext()).inflate(R.layout.item_grouping_system_content, this, true)
        ButterKnife.bind(this)

        // A TextView only scrolls a marquee while selected, so this lets long now-playing text
        // scroll if the layout asks for marquee.
        nowPlayingView.isSelected = true
        // Volumes are on a 0 to 100 scale, both those pushed in and those reported to
        // volumeListener.
        volumeSeekbarView.max = 100
        volumeSeekbarView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The activated flag marks a drag in progress; updateVolume reads it so remote
                // values do not yank the thumb from under the finger.
                seekBar.isActivated = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBar.isActivated = false
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Setting progress from code, as setState, updateVolume and setAsMissingLeader do,
                // also lands here; filtering on fromUser keeps those updates from echoing back as
                // volume commands.
                if (!fromUser) return
                volumeListener?.invoke(nodeId, progress)
            }
        })

        // No-op listener; selection is reported through onSelectedSystem
        actionSelectView.setOnCheckedChangeListener { _, _ -> }
    }

    /**
     * The CheckBox toggles itself before click listeners run, so isChecked here is already the new
     * value.
     */
    @OnClick(R.id.action_select)
    fun onSelectedSystem() {
        if (ejectGroupLeader) {
            ejectGroupLeaderListener?.invoke()
        } else {
            selectionListener?.invoke(nodeId, actionSelectView.isChecked)
        }
    }

    fun setState(newState: GroupingSystemState) {
        nodeId = newState.nodeId
        // Clearing the flag lets a view that last showed a missing leader report normal selections
        // again.
        ejectGroupLeader = false

        productView.showProductIcons(newState.nodeIcon)

        warningBadgeView.visibility = if (newState.showWarningBadge) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        volumeSeekbarView.progress = newState.volume

        systemNameView.text = newState.nodeName
        // Undo the marquee setup left behind by setAsMissingLeader.
        systemNameView.ellipsize = TextUtils.TruncateAt.END
        systemNameView.isSelected = false

        nowPlayingView.text = newState.nowPlaying
        actionSelectView.isChecked = newState.isMember
        actionSelectView.isEnabled = newState.isEnabled

        constraintLayout.setBackgroundResource(
                if (newState.isMember) R.color.bokara_gray else R.color.black
        )

        // For example, a member that is leader, volume enabled and not loading shows the leader
        // indicator, seekbar and checkbox, and hides now playing and the spinner.
        if (newState.isMember) {
            setAsMember(newState.isLeader, newState.isVolumeEnabled, newState.isLoading)
        } else {
            // Now playing is shown only for non-blank text, so a value of "   " hides both it and
            // the playing indicator.
            setAsNonMember(newState.nowPlaying.isNotBlank(), newState.isLoading)
        }
    }

    private fun setAsNonMember(showNowPlaying: Boolean, isLoading: Boolean) {
        val set = ConstraintSet()
        // Cloning copies the layout's current constraints so that only the visibilities below
        // change when applyTo writes them back.
        set.clone(constraintLayout)
        set.setVisibility(R.id.leader_indicator, View.GONE)
        set.setVisibility(R.id.volume_seekbar, View.GONE)
        set.setVisibility(R.id.now_playing, if (showNowPlaying) View.VISIBLE else View.GONE)
        set.setVisibility(R.id.playing_indicator, if (showNowPlaying) View.VISIBLE else View.GONE)
        // INVISIBLE rather than GONE keeps the checkbox's space reserved while the spinner shows.
        set.setVisibility(R.id.action_select, if (isLoading) View.INVISIBLE else View.VISIBLE)
        set.setVisibility(R.id.progress, if (isLoading) View.VISIBLE else View.INVISIBLE)
        set.applyTo(constraintLayout)
    }

    private fun setAsMember(isLeader: Boolean, isVolumeEnabled: Boolean, isLoading: Boolean) {
        val set = ConstraintSet()
        set.clone(constraintLayout)
        set.setVisibility(R.id.leader_indicator, if (isLeader) View.VISIBLE else View.GONE)
        set.setVisibility(R.id.volume_seekbar, if (isVolumeEnabled) View.VISIBLE else View.GONE)
        set.setVisibility(R.id.now_playing, View.GONE)
        set.setVisibility(R.id.playing_indicator, View.GONE)
        set.setVisibility(R.id.action_select, if (isLoading) View.INVISIBLE else View.VISIBLE)
        set.setVisibility(R.id.progress, if (isLoading) View.VISIBLE else View.INVISIBLE)
        set.applyTo(constraintLayout)
    }

    fun setAsMissingLeader(isLoading: Boolean) {
        nodeId = UUID(0L, 0L)
        // With the flag set, the checked box acts as an eject button rather than a membership
        // toggle.
        ejectGroupLeader = true
        productView.showProductIcons(NodeIcon(ProductIcon(R.drawable.ico_speaker_group, true)))
        volumeSeekbarView.progress = 0
        systemNameView.setText(R.string.groupSelector_groupMenu_systemMissingItem)
        systemNameView.ellipsize = TextUtils.TruncateAt.MARQUEE
        // A limit of -1 makes the marquee repeat indefinitely.
        systemNameView.marqueeRepeatLimit = -1
        systemNameView.isSelected = true
        nowPlayingView.text = ""
        actionSelectView.isChecked = true
        actionSelectView.isEnabled = true
        constraintLayout.setBackgroundResource(R.color.bokara_gray)

        val set = ConstraintSet()
        set.clone(constraintLayout)
        set.setVisibility(R.id.leader_indicator, View.VISIBLE)
        set.setVisibility(R.id.volume_seekbar, View.GONE)
        set.setVisibility(R.id.now_playing, View.GONE)
        set.setVisibility(R.id.playing_indicator, View.GONE)
        set.setVisibility(R.id.action_select, if (isLoading) View.INVISIBLE else View.VISIBLE)
        set.setVisibility(R.id.progress, if (isLoading) View.VISIBLE else View.INVISIBLE)
        set.applyTo(constraintLayout)
    }

    fun updateNowPlaying(nowPlaying: String) {
        nowPlayingView.text = nowPlaying
    }

    fun updateVolume(volume: Int) {
        // Incoming volumes are dropped while the user is dragging; the final drag position is
        // reported through volumeListener instead.
        if (!volumeSeekbarView.isActivated) {
            volumeSeekbarView.progress = volume
        }
    }
}
