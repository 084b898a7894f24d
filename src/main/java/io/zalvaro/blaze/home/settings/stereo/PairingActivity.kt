/*
 * Runs a stereo-pairing flow that joins the system given in the launch intent with one other
 * compatible system. The observable pairingStep is the single state: every assignment calls
 * onPairingStepChanged, which swaps the fragment shown in R.id.card. Fragments drive the flow
 * through the public event methods in order: selectSystem, then selectChannel, then complete.
 * During pairing, the SystemCreator's step callbacks move the state on to Success or Error. Muting
 * of the involved systems starts at selection and is undone for all systems in onDestroy.
 */
package io.zalvaro.blaze.home.settings.stereo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.ConnectedActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.installation.IMASlave4UManager
import io.zalvaro.blaze.installation.setMuteStateOnSystems
import io.zalvaro.blaze.setup.dos.LoadingFragment
import io.zalvaro.blaze.topology.SystemCreator
import io.zalvaro.blaze.topology.findParentGroup
import io.zalvaro.blaze.topology.identifyHost
import io.zalvaro.blaze.topology.modelInfoOfSystem
import io.zalvaro.blaze.utils.crashlytics.nonfatal.SystemCreatorOperation
import io.zalvaro.blaze.utils.crashlytics.nonfatal.throwNonFatalExceptionIfNeeded
import io.zalvaro.blaze.utils.product.NodeAnalyzer
import io.zalvaro.blaze.utils.product.isCompatibleWith
import io.zalvaro.blaze.utils.rating.RatingEvent
import io.zalvaro.blaze.utils.rating.RatingManager
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.masterofpuppets.System
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import javax.inject.Inject
import kotlin.properties.Delegates

class PairingActivity : ConnectedActivity() {

    @Inject
    lateinit var imaSlave4UManager: IMASlave4UManager

    @Inject
    lateinit var nodeAnalyzer: NodeAnalyzer

    @Inject
    lateinit var ratingManager: RatingManager

    /**
     * Read once from the extra written by intentFor.
     */
    val parentSystemId: UUID by lazy {
        (intent.getSerializableExtra(TAG_SYSTEM_ID) as? UUID) ?: UUID(0, 0)
    }

    val parentModelInfo: ModelInfo by lazy {
        topologyManager.modelInfoOfSystem(parentSystemId)
    }

    /**
     * Any assignment, even to another instance of the same step class, re-renders through
     * onPairingStepChanged. The private setter keeps fragments on the event methods instead.
     */
    var pairingStep by Delegates.observable<PairingStep>(PairingStep.SelectSystem()) { _, _, _ ->
        onPairingStepChanged()
    }
        private set

    val parentSystem: System?
        get() = topologyManager.systems[parentSystemId]

    /**
     * Pairs every system except the parent with its compatibility against the parent, including
     * incompatible ones.
     */
    val systemsAvailableForPairing: List<Pair<System, NodeAnalyzer.NodeCompatibility>>
        get() = topologyManager.systems.values
            .filter { it.id() != parentSystemId }
            .map { it to nodeAnalyzer.getSystemCompatibility(parentSystemId, it.id()) }

    /**
     * Held in one field so the same function reference is registered with each creator.
     */
    private val systemCreatorListener: (SystemCreator.Step) -> Unit = this::onCreatorStateChanged

    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.card)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_pairing)

        DaggerHolder.getSystemSettingsComponent().inject(this)
    }

    /**
     * With no fragment shown and no compatible partner, the step becomes NoSystemAvailable when a
     * similar product exists and NoSystemDetected otherwise. In every other case the current step
     * is rendered again; on first start that is the default SelectSystem.
     */
    override fun onStart() {
        super.onStart()

        if (currentFragment == null && !canFindSystemAvailable()) {
            pairingStep = if (canFindSimilarProducts()) {
                PairingStep.NoSystemAvailable()
            } else {
                PairingStep.NoSystemDetected()
            }
        } else {
            onPairingStepChanged()
        }
    }

    /**
     * Cancels a creator that is still running, then unmutes every known system. Errors are dropped
     * so the unmute never throws.
     */
    override fun onDestroy() {
        super.onDestroy()

        (pairingStep as? PairingStep.Pairing)?.creator?.cancel()
        imaSlave4UManager
            .setMuteStateOnSystems(false, topologyManager.systems.values.toList())
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Back from SelectChannel returns to SelectSystem, which pops the channel fragment in
     * showSelection. Back is ignored while pairing runs.
     */
    override fun onBackPressed() {
        when (pairingStep) {
            is PairingStep.NoSystemDetected,
            is PairingStep.NoSystemAvailable,
            is PairingStep.Success,
            is PairingStep.Error,
            is PairingStep.SelectSystem -> complete()
            is PairingStep.SelectChannel -> pairingStep = PairingStep.SelectSystem()
            is PairingStep.Pairing -> Unit
        }
    }

    /**
     * For Pairing, the creator's current step is replayed, so the loader or the result reappears
     * after onStart.
     */
    private fun onPairingStepChanged() {
        when (val state = pairingStep) {
            is PairingStep.NoSystemDetected -> showError()
            is PairingStep.NoSystemAvailable -> showError()
            is PairingStep.SelectSystem -> showSelection()
            is PairingStep.SelectChannel -> showChannelConfig()
            is PairingStep.Pairing -> onCreatorStateChanged(state.creator.step())
            is PairingStep.Success -> showSuccess()
            is PairingStep.Error -> showError()
        }
    }

    /**
     * Receives the creator's listener callbacks and the replay from onPairingStepChanged.
     * Callbacks arriving after the state has left Pairing are logged and ignored.
     */
    private fun onCreatorStateChanged(state: SystemCreator.Step) {
        val pairing = pairingStep as? PairingStep.Pairing
        if (pairing == null) {
            DvltLog.e(TAG, "onCreatorStateChanged() called outside of Pairing state: $state / $pairingStep")
            return
        }

        state.throwNonFatalExceptionIfNeeded(SystemCreatorOperation.PAIR, parentModelInfo)

        when (state) {
            // Carries the paired host ids from the Pairing step into Success.
            SystemCreator.Step.DONE -> {
                pairingStep = PairingStep.Success(pairing.hostIds)
            }
            SystemCreator.Step.CREATING_SYSTEM,
            SystemCreator.Step.CONFIGURING_FRONT_LEFT,
            SystemCreator.Step.CONFIGURING_FRONT_RIGHT,
            SystemCreator.Step.COMMITTING,
            -> {
                showLoader()
            }
            // Both failure steps lead to the same error screen; any other creator step leaves the
            // screen unchanged.
            SystemCreator.Step.SYSTEM_CREATION_FAILED,
            SystemCreator.Step.FAILED_TO_CONFIGURE_DEVICE -> {
                pairingStep = PairingStep.Error()
            }
            else -> Unit
        }
    }

    private fun canFindSystemAvailable(): Boolean =
        systemsAvailableForPairing.any { it.second == NodeAnalyzer.NodeCompatibility.COMPATIBLE }

    /**
     * Returns false when the parent has no model info. Other systems without model info are
     * skipped rather than counted.
     */
    private fun canFindSimilarProducts(): Boolean {
        val parentSystemStatus = nodeAnalyzer.getSystemStatus(parentSystemId).systemModelInfo ?: return false
        val otherSystemStatus = topologyManager.systems.values
            .filter { it.id() != parentSystemId }
            .mapNotNull { nodeAnalyzer.getSystemStatus(it.id()).systemModelInfo }
        return otherSystemStatus.any { it.isCompatibleWith(parentSystemStatus) }
    }

    /*
     * Steps
     */

    private fun showSelection() {
        // Each show method returns early once state is saved. onStart later renders the step
        // again.
        if (supportFragmentManager.isStateSaved) {
            return
        }

        // The channel fragment was pushed on the back stack over the selection fragment, so
        // popping it brings the selection back without a new instance.
        when (currentFragment) {
            is PairingSelectOtherSystemFragment -> {
                // Do nothing
            }
            is PairingSelectChannelFragment -> {
                supportFragmentManager.popBackStack()
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.card, PairingSelectOtherSystemFragment())
                    .commit()
            }
        }
    }

    private fun showChannelConfig() {
        if (supportFragmentManager.isStateSaved) {
            return
        }
        if (currentFragment is PairingSelectChannelFragment) {
            return
        }

        // Added to the back stack so showSelection can pop it; the reenter animations play on that
        // pop.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.anim_slide_x_in,
                R.anim.anim_slide_x_out,
                R.anim.anim_slide_x_reenter_in,
                R.anim.anim_slide_x_reenter_out,
            )
            .replace(R.id.card, PairingSelectChannelFragment())
            .addToBackStack(null)
            .setReorderingAllowed(true)
            .commit()
    }

    private fun showLoader() {
        if (supportFragmentManager.isStateSaved) {
            return
        }
        if (currentFragment is PairingLoadingFragment) {
            return
        }

        // Replaced without a back-stack entry, so the selection screens cannot be popped back to
        // during pairing.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.fade_out)
            .replace(R.id.card, PairingLoadingFragment())
            .commit()
    }

    private fun showSuccess() {
        if (supportFragmentManager.isStateSaved) {
            return
        }
        if (currentFragment is PairingSuccessFragment) {
            return
        }
        (currentFragment as? LoadingFragment)?.progressiveStop {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.card, PairingSuccessFragment())
                .commitAllowingStateLoss()
        } ?: run {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.card, PairingSuccessFragment())
                .commitAllowingStateLoss()
        }
    }

    private fun showError() {
        if (supportFragmentManager.isStateSaved) {
            return
        }
        if (currentFragment is PairingErrorFragment) {
            return
        }
        (currentFragment as? LoadingFragment)?.progressiveStop {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.fade_out)
                .replace(R.id.card, PairingErrorFragment())
                .commitAllowingStateLoss()
        } ?: run {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.fade_out)
                .replace(R.id.card, PairingErrorFragment())
                .commitAllowingStateLoss()
        }
    }

    /*
     * Events
     */

    fun selectSystem(systemId: UUID) {
        // Local copy enables the smart cast below.
        val pairingStep = pairingStep
        if (pairingStep !is PairingStep.SelectSystem) {
            DvltLog.w(TAG, "Call to selectSystem() while current pairing step is ${pairingStep::class.java.simpleName}")
            return
        }

        // Mutes the parent and the chosen system. If muting fails, playback in each one's parent
        // group is paused instead, and the error is swallowed. The step moves on without waiting
        // for the result.
        val systems = listOfNotNull(parentSystem, topologyManager.systems[systemId])
        imaSlave4UManager
            .setMuteStateOnSystems(true, systems)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                topologyManager.findParentGroup(parentSystemId)?.let { topologyManager.playbackManagers[it.id()] }?.activeSource?.playback?.pause()
                topologyManager.findParentGroup(systemId)?.let { topologyManager.playbackManagers[it.id()] }?.activeSource?.playback?.pause()
            }
            .onErrorComplete()
            .subscribe()

        this.pairingStep = PairingStep.SelectChannel(systemId)
    }

    fun selectChannel(role: Configuration.Role) {
        val pairingStep = pairingStep
        if (pairingStep !is PairingStep.SelectChannel) {
            DvltLog.w(TAG, "Call to selectChannel() while current pairing step is ${pairingStep::class.java.simpleName}")
            return
        }

        val currentSystem = parentSystem
        val otherSystem = topologyManager.systems[pairingStep.otherSystemId]
        if (currentSystem == null || otherSystem == null) {
            DvltLog.e(TAG, "Systems selected for pairing ($parentSystemId & ${pairingStep.otherSystemId}) are not compatible")
            return
        }
        val compatibility = nodeAnalyzer.getSystemCompatibility(currentSystem.id(), otherSystem.id())
        if (compatibility != NodeAnalyzer.NodeCompatibility.COMPATIBLE) {
            DvltLog.e(TAG, "Systems selected for pairing ($parentSystemId & ${pairingStep.otherSystemId}) are not compatible")
            return
        }

        // The parent's renderers come first, then the other system's; the host ids stored in
        // Pairing follow this order.
        val renderers = currentSystem.renderers().toMutableList() + otherSystem.renderers().toList()
        val creator = SystemCreator.createWithRole(currentSystem.name(), renderers, otherSystem.rendererIds().first(), role)
        // The step is set before registering and starting, because onCreatorStateChanged drops
        // callbacks outside Pairing. Setting it also replays the creator's initial step.
        this.pairingStep = PairingStep.Pairing(creator, renderers.map { it.hostId() })
        creator.registerListener(systemCreatorListener)
        creator.start()
    }

    /**
     * From success it records the rating event and returns to the player selector, clearing
     * activities above it. From the selection or error screen it just finishes. With any other
     * fragment it does nothing.
     */
    fun complete() {
        val current = currentFragment
        if (current is PairingSuccessFragment) {
            ratingManager.sendEvent(RatingEvent.StereoPairCreated)

            val intent = PlayerSelectorActivity.intentFor(this)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            slideXOutTransition()
        } else if (current is PairingSelectOtherSystemFragment
            || current is PairingErrorFragment
        ) {
            finish()
            slideXOutTransition()
        }
    }

    fun identifySystem(systemId: UUID) {
        // Identifies only the host of the system's first renderer; it does nothing when the system
        // or renderer is missing.
        topologyManager.systems[systemId]?.renderers()?.firstOrNull()?.hostId()?.let {
            topologyManager.identifyHost(it)
        }
    }

    /*
     * Sealed class
     */

    sealed class PairingStep {
        /**
         * Steps are classes rather than objects, so each transition assigns a fresh instance.
         */
        class NoSystemDetected : PairingStep()
        class NoSystemAvailable : PairingStep()
        class SelectSystem : PairingStep()
        class SelectChannel(val otherSystemId: UUID) : PairingStep()
        class Pairing(val creator: SystemCreator, val hostIds: List<UUID>) : PairingStep()
        class Success(val hostIds: List<UUID>) : PairingStep()
        class Error : PairingStep()
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.Stereo.PairingActivity")

        private const val TAG_SYSTEM_ID = "systemId"

        /**
         * The UUID is stored as a serializable extra under TAG_SYSTEM_ID, which parentSystemId
         * reads back.
         */
        fun intentFor(context: Context, systemId: UUID): Intent {
            val intent = Intent(context, PairingActivity::class.java)
            intent.putExtra(TAG_SYSTEM_ID, systemId)
            return intent
        }
    }
}
