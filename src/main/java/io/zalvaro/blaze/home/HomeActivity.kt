/*
 * Drives the control screen for one audio system: a volume knob, source tabs over a pager,
 * playback buttons and a banner for a missing stereo renderer. onCreate injects dependencies,
 * binds views and wires the pager. onStart first syncs the whole UI from the current playback
 * state by calling each on*Changed handler, then subscribes to the playbackManager streams and
 * registers each subscription with disposeOnStop. Knob callbacks push the volume to the active
 * source's sound control and animate the volume label and controls. onPlaybackFeaturesChanged
 * decides which buttons show, and enableButton fades, scales and switches their clickability.
 */
package io.zalvaro.blaze.home

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.arch.lifecycle.ProcessLifecycleOwner
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.SystemActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.home.settings.SystemSettingsActivity
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.notification.MediaNotificationService
import io.zalvaro.blaze.playback.EmptyPlaybackSourceImp
import io.zalvaro.blaze.playback.observeActiveMetadata
import io.zalvaro.blaze.playback.observeActivePlayback
import io.zalvaro.blaze.playback.observeActiveSoundControl
import io.zalvaro.blaze.playback.onClickNext
import io.zalvaro.blaze.playback.onClickPrevious
import io.zalvaro.blaze.topology.observeAvailability
import io.zalvaro.blaze.utils.AnimationHelper
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.opposite
import io.zalvaro.blaze.utils.prettyNameRes
import io.zalvaro.blaze.utils.product.NodeAnalyzer
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.blaze.view.KnobView
import io.zalvaro.blaze.view.PlayPauseButton
import io.zalvaro.blaze.view.PlaybackButton
import io.zalvaro.blaze.view.SourcesTabLayoutController
import io.zalvaro.sourceofall.MediaType
import io.zalvaro.sourceofall.Playback
import io.zalvaro.sourceofall.PlaybackFeatures
import io.zalvaro.tellmemore.DvltLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Implements KnobListener so the knob reports touches and value changes back here while it is
 * attached in onStart.
 */
class HomeActivity : SystemActivity(), KnobView.KnobListener {

    @BindView(R.id.sources_tablayout) lateinit var sourcesTabView: TabLayout
    @BindView(R.id.sources_pager) lateinit var pagerView: ViewPager
    @BindView(R.id.knob) lateinit var knobView: KnobView
    @BindView(R.id.volume) lateinit var volumeTextView: TextView
    @BindView(R.id.volume_text) lateinit var volumeLabelView: TextView
    @BindView(R.id.warning) lateinit var warningView: View
    @BindView(R.id.warning_text) lateinit var warningTextView: TextView
    @BindView(R.id.name) lateinit var nameView: TextView
    @BindView(R.id.volume_layout) lateinit var volumeLayout: ViewGroup
    @BindView(R.id.playback_control) lateinit var playbackControlView: LinearLayout
    @BindView(R.id.previous) lateinit var previousButton: PlaybackButton
    @BindView(R.id.play_pause) lateinit var playPauseButton: PlayPauseButton
    @BindView(R.id.mute_unmute) lateinit var muteUnmuteButton: PlaybackButton
    @BindView(R.id.next) lateinit var nextButton: PlaybackButton
    @BindView(R.id.toggle_play_pause) lateinit var togglePlayPauseButton: PlaybackButton

    /**
     * Filled by the inject call in onCreate. It is used only to read the stereo system status for
     * the warning banner.
     */
    @Inject lateinit var nodeAnalyzer: NodeAnalyzer

    override var volumePopupEnabled: Boolean = false

    /**
     * Built on first access, which happens in onCreate after the base activity is created, so
     * systemId is read at that point.
     */
    private val adapter: SourcesPagerAdapter by lazy { SourcesPagerAdapter(this, systemId) }
    /**
     * Wraps sourcesTabView, so it must not be touched before ButterKnife.bind. Its first access,
     * in onCreate, comes after the bind.
     */
    private val tabLayoutController: SourcesTabLayoutController by lazy { SourcesTabLayoutController(sourcesTabView) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home)
        // Injection comes before binding and before any use of nodeAnalyzer. Binding must come
        // before any bound view is touched.
        DaggerHolder.getPlayerFlowComponent().inject(this)
        ButterKnife.bind(this)

        // Makes this screen's playbackManager the active playback on the topology manager.
        topologyManager.activePlayback = playbackManager

        pagerView.adapter = adapter
        // Keeps one page per category alive off screen, so switching tabs never destroys a source
        // page.
        pagerView.offscreenPageLimit = AudioSource.Category.values().size

        sourcesTabView.setupWithViewPager(pagerView)

        // Highlights the tab for the category of the source that is active when the screen is
        // created.
        tabLayoutController.updateTabsUi(playbackManager.sourceManager.activeSource.info.sourceType.category)
    }

    override fun onStart() {
        super.onStart()

        // starts the media notification service once the app comes to the foreground
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver())

        // Runs after the pager's next layout pass. It jumps to the page without a smooth scroll.
        // An UNKNOWN category maps to page 0, and any other category uses its position.
        pagerView.post {
            val activeSource = playbackManager.sourceManager.activeSource
            val selectedPosition = if (activeSource.info.sourceType.category == AudioSource.Category.UNKNOWN) {
                0
            } else {
                activeSource.info.sourceType.category.position
            }
            pagerView.setCurrentItem(selectedPosition, false)
        }

        knobView.setListener(this)

        // Brings every part of the UI in line with the current state before the subscriptions
        // below exist, so the screen is correct even if a stream has not emitted yet.
        onNameChanged()
        onStereoRendererAvailabilityChanged()
        onActiveSourceChanged()
        onMediaTypeChanged()
        onPlaybackFeaturesChanged()
        onPlaybackStateChanged()
        // Passes false so the knob jumps to the current volume without animating on start.
        onVolumeChanged(false)

        // Compares emissions by nodeName, so other invalidations do not rewrite the name view.
        playbackManager.observeInvalidation.distinctUntilChanged { it.nodeName }
                .subscribe { onNameChanged() }
                .disposeOnStop(this)

        playbackManager.sourceManager.observeActiveSource
                .subscribe { onActiveSourceChanged() }
                .disposeOnStop(this)

        // Only a change of media type passes through, because the type alone feeds the podcast
        // check in the button logic.
        playbackManager.sourceManager
                .observeActiveMetadata.distinctUntilChanged { it.type }
                .subscribe { onMediaTypeChanged() }
                .disposeOnStop(this)

        // One playback emission refreshes both the enabled buttons and the play/pause icon,
        // because both depend on the playback's features and state.
        playbackManager.sourceManager.observeActivePlayback
                .subscribe {
                    onPlaybackFeaturesChanged()
                    onPlaybackStateChanged()
                }
                .disposeOnStop(this)

        // sample emits at most the latest value once per 100 ms window on the main thread. This
        // keeps rapid volume updates from flooding the animated knob.
        playbackManager.sourceManager.observeActiveSoundControl
                .sample(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { onVolumeChanged(true) }
                .disposeOnStop(this)

        // Merges the availability streams of every renderer into one. If system is null, the whole
        // chain is skipped. Results are observed on the main thread because the handler touches
        // views.
        system?.renderers()?.map { it.observeAvailability }?.let { Observable.merge(it) }
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe {
            onStereoRendererAvailabilityChanged()
        }?.disposeOnStop(this)
    }

    override fun onStop() {
        super.onStop()

        // Detaching the listener stops knob events from changing the volume while the screen is
        // not started.
        knobView.setListener(null)
        knobView.stopEverything()
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide-out transition is applied after the activity has started finishing.
        slideXOutTransition(this)
    }

    @OnClick(R.id.system_settings)
    fun onClickSystemSettings() {
        startActivity(SystemSettingsActivity.intentFor(this, playbackManager.nodeId))
        slideYInTransition(this)
    }

    /**
     * Any state other than PLAYING, including STOPPED, leads to play(). Each branch records the
     * matching analytics event.
     */
    @OnClick(R.id.play_pause)
    fun onClickPlayPause() {
        if (playbackManager.sourceManager.activeSource.playback.state == Playback.State.PLAYING) {
            playbackManager.sourceManager.activeSource.playback.pause()
            AnalyticsManager.clickPause()
        } else {
            playbackManager.sourceManager.activeSource.playback.play()
            AnalyticsManager.clickPlay()
        }
    }

    @OnClick(R.id.mute_unmute)
    fun onClickMuteUnmute() {
        // mute/unmute is driven by the same play/pause actions
        onClickPlayPause()
    }

    @OnClick(R.id.toggle_play_pause)
    fun onClickTogglePlay() {
        // The state is captured before toggling, so analytics logs the action the tap caused
        // rather than the state that results from it.
        val wasPlaying = playbackManager.sourceManager.activeSource.playback.state == Playback.State.PLAYING
        playbackManager.sourceManager.activeSource.playback.togglePlayPause()
        if (wasPlaying) AnalyticsManager.clickPause() else AnalyticsManager.clickPlay()
    }

    @OnClick(R.id.previous)
    fun onClickPrevious() {
        playbackManager.sourceManager.activeSource.onClickPrevious()
        AnalyticsManager.clickPrevious()
    }

    @OnClick(R.id.next)
    fun onClickNext() {
        playbackManager.sourceManager.activeSource.onClickNext()
        AnalyticsManager.clickNext()
    }

    override fun onKnobValueChanged(value: Double) {
        // The new value goes to the active source's sound control. The label is updated right away
        // instead of waiting for the sound control stream.
        playbackManager.sourceManager.activeSource.soundControl.setVolume(value)
        setVolumeText(value)
    }

    /**
     * While the knob is touched, the number grows and the playback controls fade out. Haptic
     * feedback only fires when a real source is active.
     */
    override fun onKnobTouchDown() {
        animateVolume(true)
        showPlaybackControls(false)
        if (playbackManager.sourceManager.activeSource !is EmptyPlaybackSourceImp)
            hapticFeedback()
    }

    override fun onKnobTouchUp() {
        animateVolume(false)
        showPlaybackControls(true)

        // With an empty source there is no volume to change, so a toast explains this instead of
        // giving feedback and logging analytics.
        if (playbackManager.sourceManager.activeSource !is EmptyPlaybackSourceImp) {
            hapticFeedback()
            AnalyticsManager.changeVolume()
        } else {
            BlazeToast.show(this, R.string.systemControler_noActiceSourceToast, null, null, BlazeToast.Duration.SHORT)
        }
    }

    override fun onKnobLastReceivedValueUpdated(value: Double) {
        setVolumeText(value)
    }

    /**
     * On API 26 and above this plays a 5 ms one-shot at default amplitude. Older devices use the
     * 10 ms legacy call. Nothing happens if there is no vibrator.
     */
    private fun hapticFeedback() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(10)
            }
        }
    }

    private fun onNameChanged() {
        nameView.text = playbackManager.nodeName
    }

    private fun onStereoRendererAvailabilityChanged() {
        // Acts only for systems with exactly two renderers. For any other count, the banner is
        // left as it is.
        if ((system?.renderers()?.size == 2)) {
            val status = nodeAnalyzer.getSystemStatus(systemId)
            warningView.visibility = if (status.isFullyAvailable) View.GONE else View.VISIBLE

            if (status.isFullyAvailable) {
                return
            }

            // An absent model info falls back to an empty string.
            val modelName = status.systemModelInfo?.modelName() ?: ""

            // the missing renderer is the opposite of the available one
            val part = status.rendererStatus.firstOrNull { it.available }
            val prettyName = part?.role?.opposite?.prettyNameRes?.let { "(${getString(it)})" } ?: ""

            warningTextView.text = getString(R.string.systemControler_missingBanner, "$modelName $prettyName")
            warningTextView.isSelected = true
        }
    }

    private fun onActiveSourceChanged() {
        // The empty source stands for "nothing active". It hides the volume and controls, hides
        // the knob's inner circle, shows the knob at 35 and clears the tab highlight.
        val activeSource = playbackManager.sourceManager.activeSource
        if (activeSource is EmptyPlaybackSourceImp) {
            // disable controls
            showPlaybackControls(false)
            showVolume(false)
            knobView.showInternalCircle(false)
            knobView.setValue(35.toDouble())
            tabLayoutController.updateTabsUi(AudioSource.Category.UNKNOWN)
        } else {
            // enable controls
            showVolume(true)
            showPlaybackControls(true)
            knobView.showInternalCircle(true)
            tabLayoutController.updateTabsUi(activeSource.info.sourceType.category)
        }
    }

    private fun onPlaybackStateChanged() {
        // switch between play and pause
        when(playbackManager.sourceManager.activeSource.playback.state) {
            Playback.State.PLAYING -> playPauseButton.playToPause()
            Playback.State.PAUSED, Playback.State.STOPPED -> playPauseButton.pauseToPlay()
        }
    }

    private fun onPlaybackFeaturesChanged() {
        val activeSource = playbackManager.sourceManager.activeSource
        val features = activeSource.playback.features

        val hasPlay = features.contains(PlaybackFeatures.PlaybackFeature.HAS_PLAY)
        val hasPause = features.contains(PlaybackFeatures.PlaybackFeature.HAS_PAUSE)
        val hasStop = features.contains(PlaybackFeatures.PlaybackFeature.HAS_STOP)
        val hasTogglePause = features.contains(PlaybackFeatures.PlaybackFeature.HAS_TOGGLE_PAUSE)
        val hasPrevious = features.contains(PlaybackFeatures.PlaybackFeature.HAS_PREVIOUS)
        val hasNext = features.contains(PlaybackFeatures.PlaybackFeature.HAS_NEXT)
        val hasSeek = features.contains(PlaybackFeatures.PlaybackFeature.HAS_SEEK)

        // These flags, together with the feature set, choose between play/pause, mute/unmute,
        // toggle or no control, and set the previous/next look.
        val isAnalog = activeSource.info.sourceType == AudioSource.ANALOG
        val isSpotifyConnect = activeSource.info.sourceType == AudioSource.SPOTIFY_CONNECT
        val isPodcast = activeSource.metadata.type == MediaType.PODCAST
        val isStopped = activeSource.playback.state == Playback.State.STOPPED
        val isPaused = activeSource.playback.state == Playback.State.PAUSED
        val metadata = activeSource.metadata
        // A track counts as invalid only when both artist and title are blank.
        val isTrackInvalid = metadata.artist.isBlank() && metadata.title.isBlank()

        // configure play/pause and mute/unmute button
        if (isAnalog && isStopped) { // Analog source that is stopped
            enableButton(playPauseButton, false)
            enableButton(muteUnmuteButton, false)
            enableButton(togglePlayPauseButton, false)
        } else if (hasPlay && (hasPause || hasStop)) { // play/pause for players, mute/unmute for analog
            muteUnmuteButton.setImageResource(if (isPaused) R.drawable.ico_volume_off else R.drawable.ico_volume_high)
            enableButton(playPauseButton, !isAnalog)
            enableButton(muteUnmuteButton, isAnalog)
            enableButton(togglePlayPauseButton, false)
        } else if (hasTogglePause) { // 'toggle play/pause' button (single button)
            enableButton(playPauseButton, false)
            enableButton(muteUnmuteButton, false)
            enableButton(togglePlayPauseButton, true)
        } else { // unknown --> disable all the buttons
            enableButton(playPauseButton, false)
            enableButton(muteUnmuteButton, false)
            enableButton(togglePlayPauseButton, false)
        }

        // configure next and previous buttons
        if (isSpotifyConnect && (isStopped || isPaused && isTrackInvalid)) { // Spotify Connect stopped, or paused without track info
            enableButton(previousButton, false)
            enableButton(nextButton, false)
        } else if (isSpotifyConnect && isPodcast && hasSeek) {
            enableButton(previousButton, true)
            enableButton(nextButton, true)
            previousButton.setImageResource(R.drawable.ico_bw_15)
            nextButton.setImageResource(R.drawable.ico_fw_15)
        } else {
            // Without a previous feature but with seek, previous stays enabled and shows the
            // replay icon.
            enableButton(previousButton, hasPrevious || hasSeek)
            enableButton(nextButton, hasNext)
            previousButton.setImageResource(
                if (hasPrevious)
                    R.drawable.ico_skip_previous
                else
                    R.drawable.ico_replay
            )
            nextButton.setImageResource(R.drawable.ico_skip_next)
        }
    }

    /**
     * Media type is an input to the button rules, so the whole feature pass is rerun.
     */
    private fun onMediaTypeChanged() {
        onPlaybackFeaturesChanged()
    }

    private fun onVolumeChanged(withAnimation: Boolean) {
        val activeSource = playbackManager.sourceManager.activeSource
        val soundControl = activeSource.soundControl
        // A muted source is shown at 0 whatever its stored volume.
        val value = if (soundControl.isMute) 0.0 else soundControl.volume
        if (withAnimation) {
            knobView.setValue(value)
        } else {
            // On the non-animated path the label is also updated explicitly, through the same
            // method the knob calls.
            knobView.setValueWithoutAnim(value)
            onKnobLastReceivedValueUpdated(value)
        }
    }

    private fun setVolumeText(volume: Double) {
        // Rounds to the nearest whole number, for example 42.6 becomes "43".
        volumeTextView.text = String.format("%d", volume.roundToInt())
    }

    private fun showVolume(but: Boolean) {
        volumeLayout.clearAnimation()

        // The duration is derived from the layout's current alpha, so a fade that is already
        // partway through finishes in proportionate time.
        val duration = AnimationHelper.getAlphaAnimationDuration(PLAYBACK_ANIM_DURATION, volumeLayout.alpha, but)

        volumeLayout.animate()
                .alpha(if (but) 1f else 0f)
                .setDuration(duration.toLong())
                .start()
    }

    private fun showPlaybackControls(show: Boolean) {
        playbackControlView.clearAnimation()

        val duration = AnimationHelper.getAlphaAnimationDuration(PLAYBACK_ANIM_DURATION, playbackControlView.alpha, show)

        playbackControlView.animate()
                .alpha(if (show) 1f else 0f)
                .setDuration(duration.toLong())
                .start()

        // Only buttons that are currently clickable are scaled. Buttons hidden by enableButton
        // keep their shrunken state, and the mute button's scale is left to enableButton.
        val scale = if (show) 1f else PLAYBACK_CONTROLS_SCALE_DOWN

        if (previousButton.isClickable) {
            previousButton.clearAnimation()
            previousButton.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(duration.toLong())
                    .start()
        }

        if (nextButton.isClickable) {
            nextButton.clearAnimation()
            nextButton.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(duration.toLong())
                    .start()
        }

        if (playPauseButton.isClickable) {
            playPauseButton.clearAnimation()
            playPauseButton.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(duration.toLong())
                    .start()
        }

        if (togglePlayPauseButton.isClickable) {
            togglePlayPauseButton.clearAnimation()
            togglePlayPauseButton.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(duration.toLong())
                    .start()
        }
    }

    private fun enableButton(button: View, enable: Boolean) {
        // Clears any running animation on the button before it is faded to the new state.
        button.clearAnimation()

        val duration = AnimationHelper.getAlphaAnimationDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong(), button.alpha, enable)

        // Disabling removes clickability at once, so taps during the fade-out are ignored.
        // Enabling only restores it in the end action, once the button is fully shown.
        if (!enable) {
            button.isClickable = false
            button.isFocusable = false
        }

        button.animate()
                .alpha(if (enable) 1f else 0f)
                .scaleX(if (enable) 1f else PLAYBACK_CONTROLS_SCALE_DOWN)
                .scaleY(if (enable) 1f else PLAYBACK_CONTROLS_SCALE_DOWN)
                .setDuration(duration.toLong())
                .withEndAction {
                    button.isClickable = enable
                    button.isFocusable = enable
                }.start()
    }

    private fun animateVolume(touching: Boolean) {
        volumeLabelView.clearAnimation()
        volumeTextView.clearAnimation()

        // With the pivot at the top center, the number grows downward and evenly to both sides
        // when scaled by 1.5.
        volumeTextView.pivotY = 0f
        volumeTextView.pivotX = volumeTextView.width / 2f

        // While touching, the label shrinks to nothing and fades out. It comes back on release.
        volumeLabelView.animate()
                .alpha(if (touching) 0f else 1f)
                .scaleX(if (touching) 0f else 1f)
                .scaleY(if (touching) 0f else 1f)
                .setDuration(VOLUME_ANIM_DURATION)
                .start()

        volumeTextView.animate()
                .scaleX(if (touching) VOLUME_SCALE_UP else 1f)
                .scaleY(if (touching) VOLUME_SCALE_UP else 1f)
                .setDuration(VOLUME_ANIM_DURATION)
                .start()
    }

    /**
     * Removes itself on its first ON_START, so each registration starts the service at most once.
     * Any exception from startService is caught and logged instead of crashing the screen.
     */
    private inner class ProcessLifecycleObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            DvltLog.i(TAG, "Process is in foreground, starting MediaNotificationService")

            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)

            try {
                startService(Intent(this@HomeActivity, MediaNotificationService::class.java))
            } catch (e: Exception) {
                DvltLog.e(TAG, "Could not start media notification service", e)
            }
        }
    }

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Home.HomeActivity"
        /**
         * Public so other code can match this screen's control fade time.
         */
        const val PLAYBACK_ANIM_DURATION = 300L
        private const val VOLUME_ANIM_DURATION = 200L
        private const val PLAYBACK_CONTROLS_SCALE_DOWN = 0.5f
        private const val VOLUME_SCALE_UP = 1.5f

        @JvmStatic
        fun intentFor(context: Context, systemId: UUID): Intent {
            return Intent(context, HomeActivity::class.java)
                    .putExtra("system_id", systemId)
        }
    }
}
