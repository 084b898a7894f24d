/*
 * Shows the player controls for one group of systems and acts as the view that
 * PlayerControllerPresenter drives through the PlayerController interface. The presenter pushes
 * state into the view: name, volume controls, playback buttons, one kind of bottom control,
 * warnings and navigation. Button clicks, knob gestures and audio-mode tab picks go back to the
 * presenter. The knob always acts on the volume selector's active control, whose node id also
 * picks the night-mode state shown. The presenter and knob listener are attached in onStart and
 * released in onStop. A companion map keeps the last active volume control for each group across
 * fragment instances.
 */
package io.zalvaro.blaze.home.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.color.getBatteryColorRes
import io.zalvaro.blaze.common.resources.drawable.getDrawableRes
import io.zalvaro.blaze.common.resources.wording.getStringRes
import io.zalvaro.blaze.common.view.extension.loadResource
import io.zalvaro.blaze.databinding.FragmentPlayerControllerBinding
import io.zalvaro.blaze.home.settings.group.GroupSettingsActivity
import io.zalvaro.blaze.home.settings.system.SystemSettingsActivity
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationCheckDialog
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.DraggableTabLayout
import io.zalvaro.blaze.utils.SimpleGenericDialog
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.blaze.view.KnobView
import io.zalvaro.lightmyfire.core.audio.model.NightModeState
import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.myfavoritethings.resources.color.getColorCompat
import io.zalvaro.myfavoritethings.view.extension.animateFadeIn
import io.zalvaro.myfavoritethings.view.extension.animateFadeOut
import java.util.Timer
import java.util.UUID
import javax.inject.Inject
import kotlin.concurrent.schedule

/**
 * Hilt injects the presenter; the class is also the knob's listener, so knob gestures arrive
 * through the KnobListener overrides below.
 */
@AndroidEntryPoint
class PlayerControllerFragment : PlayerController, KnobView.KnobListener, Hilt_PlayerControllerFragment() {

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPlayerControllerBinding

    /**
     * Only attached between onStart and onStop, so calls from listeners outside that window reach
     * a detached presenter.
     */
    @Inject lateinit var presenter: PlayerControllerPresenter

    /**
     * Last value passed to setBottomControls; the update helpers read it and return early when it
     * is not their type.
     */
    private var currentBottomControl: BottomControls? = null

    /**
     * Holds at most one pending fade of the audio-mode description; animateText replaces it each
     * time.
     */
    private var audioModeTitleTimer: Timer? = null

    /**
     * Falls back to UUID(0, 0) when the argument is missing or is not a UUID.
     */
    private fun getGroupId() = (arguments?.getSerializable(TAG_GROUP_ID) as? UUID) ?: UUID(0, 0)

    //region Inflation
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same fade transition is used for exit (accelerating) and reenter (decelerating).
        val transition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.default_fade)
            ?.also {
                it.interpolator = AccelerateInterpolator()
            }

        exitTransition = transition
        // Cloned so that setting the decelerate interpolator does not change the exit transition
        // instance.
        reenterTransition = transition?.clone()?.also { it.interpolator = DecelerateInterpolator() }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Not attached to the container here because the fragment manager adds the returned root
        // itself.
        binding = FragmentPlayerControllerBinding.inflate(inflater,
            container,
            false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region Control listeners
        binding.back.setOnClickListener {
            // Goes through the dispatcher so any registered back callbacks run before the default
            // handling.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.settings.setOnClickListener {
            presenter.onClickedSettings()
        }

        // Fires when the user switches the active volume control, so the knob and night-mode
        // toggle follow it.
        binding.volumeSelector.activeVolumeControlListener = {
            onActiveControlChanged(it)
        }

        binding.actionPlayPause.setOnClickListener {
            presenter.onClickPlayPause()
        }
        binding.actionTogglePlay.setOnClickListener {
            presenter.onClickTogglePlay()
        }
        binding.actionMuteUnmute.setOnClickListener {
            presenter.onClickMuteUnmute()
        }
        binding.actionSkipPrevious.setOnClickListener {
            presenter.onClickPrevious()
        }
        binding.actionRewind.setOnClickListener {
            presenter.onClickRewind()
        }
        binding.actionReplay.setOnClickListener {
            presenter.onClickReplay()
        }
        binding.actionSkipNext.setOnClickListener {
            presenter.onClickNext()
        }
        binding.actionFastForward.setOnClickListener {
            presenter.onClickFastForward()
        }
        // Handled in the fragment because it needs the active control's node id, which only the
        // selector knows.
        binding.actionToggleNightMode.setOnClickListener {
            onClickNightMode()
        }
        binding.actionMultichannelInfo.setOnClickListener {
            onClickMultiChannelInfo()
        }
        //endregion

        binding.audioModeSelector.tabSelectionListener = { index, identifier, wasIgnored ->
            onSelectedAudioMode(index, identifier, wasIgnored)
        }
    }
    //endregion

    //region Lifecycle
    override fun onStart() {
        super.onStart()

        // The listener is set here and cleared in onStop, so knob events reach the presenter only
        // while it is attached.
        binding.knob.setListener(this)
        presenter.attach(this, getGroupId())
        // Restores the control that was active when this group's screen last stopped, if one was
        // recorded.
        playerHistory[getGroupId()]?.also { binding.volumeSelector.moveToVolumeControl(it, false) }
    }

    override fun onStop() {
        super.onStop()

        binding.knob.setListener(null)
        binding.knob.stopEverything()
        presenter.detach()
        // Stores UUID(0, 0) when no control is active, so after the first stop this group always
        // has an entry.
        playerHistory[getGroupId()] = binding.volumeSelector.activeVolumeControl?.nodeId ?: UUID(0,
            0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the next setBottomControls sees no previous controls and rebuilds the
        // audio-mode tabs from scratch.
        currentBottomControl = null
        // Stops any pending description fade once the view is gone.
        cancelTimer()
    }
    //endregion

    //region Controls
    private fun onClickNightMode() {
        // Does nothing without an active control; otherwise sends the toggle's current checked
        // state for that node.
        binding.volumeSelector.activeVolumeControl?.nodeId?.also {
            val isChecked = binding.actionToggleNightMode.isChecked
            presenter.onToggleNightMode(it, isChecked)
        }
    }

    private fun onClickMultiChannelInfo() {
        // The dialog needs the activity's fragment manager, so nothing is shown once the fragment
        // is detached.
        val activity = activity ?: return
        SimpleGenericDialog.show(
            activity.supportFragmentManager,
            R.string.systemControler_multiChannelPopup_headline,
            R.string.systemControler_multiChannelPopup_description,
            R.string.systemControler_multiChannelPopup_dismissButton,
            null)
    }

    private fun onSelectedAudioMode(index: Int, identifier: Any, wasIgnored: Boolean) {
        (identifier as? RenderingModes.Mode)?.let(presenter::onSelectAudioMode)
    }

    override fun onKnobValueChanged(value: Double) {
        // Changes are dropped when there is no active control, so the knob only moves the volume
        // of a known node.
        binding.volumeSelector.activeVolumeControl?.nodeId?.also {
            binding.volumeSelector.updateActiveControl(
                value,
                binding.volumeSelector.activeVolumeControl?.volumeDB?.let { value - 88 },
                true
            )

            // The list entry is updated first so the selector reflects the new value before the
            // presenter reacts.
            presenter.onSetVolumeFor(it, value)
        }
    }

    override fun onKnobLastReceivedValueUpdated(value: Double) {
        // ignored
    }

    override fun onKnobTouchDown() {
        // Playback buttons fade out while the knob is dragged and return on touch up.
        showPlaybackControls(false)
        binding.volumeSelector.setIsInteractingWithActiveControl(true)
    }

    override fun onKnobTouchUp() {
        showPlaybackControls(true)
        binding.volumeSelector.setIsInteractingWithActiveControl(false)
        // Lets the presenter act on the end of a volume gesture separately from each value change.
        presenter.onFinishedInteractingWithVolume()
    }

    private fun onActiveControlChanged(activeControl: VolumeControlState) {
        val volume = activeControl.volume

        // Animates the knob only when the screen is resumed; earlier, e.g. when restored in
        // onStart, it jumps to the value.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.knob.setValue(volume)
        } else {
            binding.knob.setValueWithoutAnim(volume)
        }

        // The night-mode toggle depends on which node is active, so it is refreshed on every
        // switch.
        updateNightModeToggle()
    }
    //endregion

    //region Public API
    override fun setPlayerName(systemNames: List<String>) {
        binding.name.setGroupName(systemNames)
    }

    override fun setVolumeControls(controls: List<VolumeControlState>) {
        binding.volumeSelector.refreshControlList(controls)
        // After the list is replaced, the knob and toggle are synced to whichever control the
        // selector now has active.
        binding.volumeSelector.activeVolumeControl?.also(::onActiveControlChanged)
    }

    override fun updateVolumeControl(newState: VolumeControlState) {
        binding.volumeSelector.updateControl(
            newState
        )
        // Updates for other nodes only change the list; the knob follows only the active control.
        if (binding.volumeSelector.activeVolumeControl?.nodeId == newState.nodeId) {
            binding.knob.setValue(newState.volume)
        }
    }

    override fun setVolumeControlsVisibility(visible: Boolean) {
        binding.knob.showInternalCircle(visible)
        showVolumeControls(visible)
    }

    override fun showMuteIndicator(isMuted: Boolean) {
        if (isMuted) binding.muteIndicator.animateFadeIn() else binding.muteIndicator.animateFadeOut()
    }

    override fun setControls(
        middle: PlayerControlMiddle,
        left: PlayerControlLeft,
        right: PlayerControlRight
    ) {
        // Each case leaves at most one of play/pause, toggle-play and mute/unmute visible; None
        // hides all three.
        when (middle) {
            PlayerControlMiddle.Play -> {
                binding.actionPlayPause.isVisible = true
                binding.actionPlayPause.pauseToPlay()
                binding.actionTogglePlay.isVisible = false
                binding.actionMuteUnmute.isVisible = false
            }
            PlayerControlMiddle.Pause -> {
                binding.actionPlayPause.isVisible = true
                binding.actionPlayPause.playToPause()
                binding.actionTogglePlay.isVisible = false
                binding.actionMuteUnmute.isVisible = false
            }
            PlayerControlMiddle.TogglePlay -> {
                binding.actionPlayPause.isVisible = false
                binding.actionTogglePlay.isVisible = true
                binding.actionMuteUnmute.isVisible = false
            }
            PlayerControlMiddle.Mute -> {
                binding.actionPlayPause.isVisible = false
                binding.actionTogglePlay.isVisible = false
                binding.actionMuteUnmute.isVisible = true
                binding.actionMuteUnmute.setImageResource(R.drawable.ico_volume_high)
            }
            PlayerControlMiddle.Unmute -> {
                binding.actionPlayPause.isVisible = false
                binding.actionTogglePlay.isVisible = false
                binding.actionMuteUnmute.isVisible = true
                binding.actionMuteUnmute.setImageResource(R.drawable.ico_volume_off)
            }
            PlayerControlMiddle.None -> {
                binding.actionPlayPause.isVisible = false
                binding.actionTogglePlay.isVisible = false
                binding.actionMuteUnmute.isVisible = false
            }
        }

        // Each side shows at most one button, matching the requested enum value; the others are
        // hidden.
        binding.actionSkipPrevious.isVisible = left == PlayerControlLeft.Previous
        binding.actionReplay.isVisible = left == PlayerControlLeft.Replay
        binding.actionRewind.isVisible = left == PlayerControlLeft.Rewind

        binding.actionSkipNext.isVisible = right == PlayerControlRight.Next
        binding.actionFastForward.isVisible = right == PlayerControlRight.Forward
    }

    override fun setBottomControls(controls: BottomControls?) {
        // The previous value is kept so updateAudioModes can tell whether the tabs must be
        // rebuilt.
        val oldControls = currentBottomControl
        currentBottomControl = controls

        // Every branch sets all five views, so no visibility carries over from the previous kind;
        // isInvisible keeps layout space while isVisible = false removes it.
        when (controls) {
            null -> {
                binding.audioModeControls.isInvisible = true
                binding.audioModeSelector.isVisible = false
                binding.multichannelInfo.isVisible = false
                binding.actionToggleNightMode.isInvisible = true
                binding.battery.isInvisible = true
            }
            is AudioModeControls -> {
                binding.audioModeControls.isVisible = true
                binding.audioModeSelector.isVisible = true
                binding.multichannelInfo.isVisible = false
                binding.actionToggleNightMode.isInvisible = true
                binding.battery.isInvisible = true

                updateAudioModes(oldControls)
            }
            is MultiChannelControls -> {
                binding.audioModeControls.isVisible = true
                binding.audioModeSelector.isVisible = false
                binding.multichannelInfo.isVisible = true
                binding.actionToggleNightMode.isInvisible = true
                binding.battery.isInvisible = true

                updateMultiChannelInfo()
            }
            is NightModeControls -> {
                binding.audioModeControls.isInvisible = true
                binding.audioModeSelector.isVisible = false
                binding.multichannelInfo.isVisible = false
                binding.actionToggleNightMode.isVisible = true
                binding.battery.isInvisible = true

                updateNightModeToggle()
            }
            is BatteryControls -> {
                binding.audioModeControls.isInvisible = true
                binding.audioModeSelector.isVisible = false
                binding.multichannelInfo.isVisible = false
                binding.actionToggleNightMode.isInvisible = true
                binding.battery.isVisible = true

                updateBatteryControls()
            }
        }
    }

    /**
     * Cancels the pending task and drops the reference so a later animateText starts from a fresh
     * Timer.
     */
    private fun cancelTimer() {
        audioModeTitleTimer?.cancel()
        audioModeTitleTimer?.purge()
        audioModeTitleTimer = null
    }

    private fun animateText() {
        cancelTimer()
        // A new Timer is needed each time because a cancelled java.util.Timer cannot schedule
        // further tasks.
        audioModeTitleTimer = Timer()

        // The description is shown at half opacity, then faded to zero after 1.5 seconds.
        binding.audioModeDescription.animate().alpha(0.5f).start()

        // Fade the mode description out after a short delay
        audioModeTitleTimer?.schedule(1500L) {
            // Timer tasks run on the timer's own thread, so the view animation is posted to the UI
            // thread; nothing runs once the activity is gone.
            activity?.runOnUiThread {
                binding.audioModeDescription.animate().alpha(0f).start()
            }
        }
    }

    private fun updateAudioModes(oldControls: BottomControls?) {
        // Returns unless the current bottom controls are audio-mode controls.
        val controls = currentBottomControl as? AudioModeControls ?: return

        val resId = controls.activeMode.getStringRes()
        // A mode with no string resource shows an empty description.
        val currentModeName = resId?.let { getString(resId) } ?: ""
        binding.audioModeDescription.text = currentModeName

        // The fade is skipped when the screen is not resumed, leaving the description at its
        // current alpha.
        if (isResumed) {
            animateText()
        }

        // Tabs are rebuilt only when coming from another kind (or none) or when the mode list
        // differs; e.g. the same modes with a new activeMode only move the selection.
        if (oldControls !is AudioModeControls || oldControls.modes != controls.modes) {
            val modeData = controls.modes
                .map { DraggableTabLayout.TabData(it, it.getDrawableRes()) }

            // Yields -1 when the active mode is not among the listed modes.
            val initialSelection = modeData.indexOfFirst { it.identifier == controls.activeMode }

            binding.audioModeSelector.isSelectionEnabled = controls.isSelectionEnabled
            binding.audioModeSelector.setupTabs(modeData, initialSelection)
        } else {
            binding.audioModeSelector.isSelectionEnabled = controls.isSelectionEnabled
            binding.audioModeSelector.setSelectedTab(controls.activeMode)
        }
    }

    private fun updateMultiChannelInfo() {
        val controls = currentBottomControl as? MultiChannelControls ?: return

        binding.codecName.text = controls.info

        val icon = controls.icon
        // An Empty icon hides the codec icon view instead of loading nothing into it.
        if (icon !is ImageResource.Empty) {
            binding.codecIcon.loadResource(icon)
            binding.codecIcon.isVisible = true
        } else {
            binding.codecIcon.isVisible = false
        }
    }

    private fun updateNightModeToggle() {
        val controls = currentBottomControl as? NightModeControls ?: return

        val nodeId = binding.volumeSelector.activeVolumeControl?.nodeId
        // No active node or no entry for it hides the toggle; Enabled shows it checked,
        // NotWritable shows it unchecked and not activated.
        when (nodeId?.let { controls.nightModeStates[it] }) {
            null -> binding.actionToggleNightMode.isInvisible = true
            NightModeState.Unknown, NightModeState.Disabled -> {
                binding.actionToggleNightMode.isVisible = true
                binding.actionToggleNightMode.isActivated = true
                binding.actionToggleNightMode.isChecked = false
            }
            NightModeState.Enabled -> {
                binding.actionToggleNightMode.isVisible = true
                binding.actionToggleNightMode.isActivated = true
                binding.actionToggleNightMode.isChecked = true
            }
            NightModeState.NotWritable -> {
                binding.actionToggleNightMode.isVisible = true
                binding.actionToggleNightMode.isActivated = false
                binding.actionToggleNightMode.isChecked = false
            }
        }
    }

    private fun updateBatteryControls() {
        val controls = currentBottomControl as? BatteryControls ?: return

        // The indicator color is chosen from the charge level, so it changes with the level.
        val color = resources.getColorCompat(controls.chargeLevel.getBatteryColorRes())
        binding.chargeProgress.setIndicatorColor(color)
        binding.chargeProgress.progress = controls.chargeLevel

        // A charge level of 75 shows as "75%".
        binding.chargeLevel.text = "${controls.chargeLevel}%"
        binding.chargeIndicator.isInvisible = !controls.isPlugged
    }

    override fun setWarningMessage(message: String?) {
        // A null message hides the warning and clears its text.
        binding.warning.isVisible = message != null
        binding.warningText.text = message ?: ""
    }

    override fun showToast(messageRes: Int) {
        // No toast is shown once the fragment is detached.
        val activity = activity ?: return
        BlazeToast.show(activity,
            messageRes,
            duration = BlazeToast.Duration.SHORT)
    }

    override fun showNightModeInfoPopup() {
        val activity = activity ?: return
        NightModeInfoDialog.show(activity.supportFragmentManager)
    }

    override fun showGroupSettings(groupId: UUID) {
        val activity = activity ?: return
        // Started for a result with request code 42, the same code used for system settings.
        activity.startActivityForResult(GroupSettingsActivity.intentFor(activity, groupId),
            42)
        activity.slideYInTransition()
    }

    override fun showSystemSettings(systemId: UUID) {
        activity?.also {
            it.startActivityForResult(SystemSettingsActivity.intentFor(it,
                systemId),
                42)
            it.slideYInTransition()
        }
    }

    override fun showTwixOrientationCheckPopup() {
        // Unlike the other dialogs, this one uses the parent fragment manager.
        TwixOrientationCheckDialog.show(parentFragmentManager)
    }
    //endregion

    private fun showVolumeControls(show: Boolean) {
        // Only alpha changes, so the selector keeps its layout space while hidden.
        binding.volumeSelector.apply {
            clearAnimation()
            animate().setDuration(PLAYBACK_ANIM_DURATION).run {
                alpha(if (show) 1.0f else 0.0f)
            }.start()
        }
    }

    /**
     * Alpha and scale move together, so hiding shrinks the view to nothing as it fades.
     */
    private fun runAnimation(view: View, value: Float) {
        val animator = view.animate().setDuration(PLAYBACK_ANIM_DURATION)
            .alpha(value)
            .scaleX(value)
            .scaleY(value)

        animator.start()
    }

    private fun showPlaybackControls(show: Boolean) {
        val value = if (show) 1.0f else 0.0f

        // Any running animation is cleared before the new one starts, so fast touch down/up pairs
        // do not stack animations.
        binding.playbackControlsMiddle.apply {
            clearAnimation()
            runAnimation(binding.playbackControlsMiddle, value)
        }

        binding.playbackControlsLeft.apply {
            clearAnimation()
            runAnimation(binding.playbackControlsLeft, value)
        }

        binding.playbackControlsRight.apply {
            clearAnimation()
            runAnimation(binding.playbackControlsRight, value)
        }
    }

    companion object {

        /**
         * Shared by the volume selector and playback control animations.
         */
        const val PLAYBACK_ANIM_DURATION = 300L

        private const val TAG_GROUP_ID: String = "groupId"

        /**
         * Lives in the companion object, so it is shared by all instances for the life of the
         * process and is not saved to disk; it maps group id to node id.
         */
        private val playerHistory: MutableMap<UUID, UUID> = mutableMapOf()

        /**
         * The group id travels in the arguments so getGroupId can read it after the fragment is
         * recreated.
         */
        fun newInstance(groupId: UUID) = PlayerControllerFragment().apply {
            arguments = Bundle().apply { putSerializable(TAG_GROUP_ID, groupId) }
        }
    }
}
